/*
 * Holds one record of personality trait scores as nullable integers, together with a user id and
 * creation and update timestamps kept as strings. Every property defaults to null, so a record
 * with any subset of values can still be built.
 */
package com.syvitra.data.model.myprofile

/**
 * Being a data class, equality, hashCode, toString and copy cover all of these properties. Since
 * nearly all of them are Int?, pass them by name: a positional argument in the wrong slot still
 * compiles.
 */
data class GetPersonalityDetail(
    val achievement_striving: Int? = null,
    val activity_level: Int? = null,
    val adventurousness: Int? = null,
    val agreeablness: Int? = null,
    val altruism: Int? = null,
    val anger: Int? = null,
    val anxiety: Int? = null,
    val artistic_interests: Int? = null,
    val assertiveness: Int? = null,
    val cautiousness: Int? = null,
    val cheerfulness: Int? = null,
    val conscientiousness: Int? = null,
    val cooperation: Int? = null,
    val depression: Int? = null,
    val dutifulness: Int? = null,
    val emotionality: Int? = null,
    val excitement_seeking: Int? = null,
    val extraversion: Int? = null,
    val friendliness: Int? = null,
    val gregariousness: Int? = null,
    val imagination: Int? = null,
    val immoderation: Int? = null,
    val intellect: Int? = null,
    val liberalism: Int? = null,
    val modesty: Int? = null,
    val morality: Int? = null,
    val neuroticism: Int? = null,
    val openness: Int? = null,
    val orderliness: Int? = null,
    val self_consciousness: Int? = null,
    val self_discipline: Int? = null,
    val self_efficacy: Int? = null,
    val sympathy: Int? = null,
    val trust: Int? = null,
    val user_id: Int? = null,
    val vulnerability: Int? = null,
    val created_on: String? = null,
    val updated_on: String? = null
)
