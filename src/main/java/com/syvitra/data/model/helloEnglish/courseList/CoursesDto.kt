/*
 * Holds one course entry decoded from JSON by Gson, where each constructor property is filled from
 * the JSON key named in its SerializedName annotation. Every property is nullable with a null
 * default, except attemptedUnits, which is a non-null Int starting at 0 and is the only property
 * that can be reassigned after decoding.
 */
package com.syvitra.data.model.helloEnglish.courseList

import com.google.gson.annotations.SerializedName

/**
 * The field use-site target puts each SerializedName on the JVM backing field, which is where
 * Gson's reflective adapter looks for it. All constructor parameters have defaults, so Kotlin also
 * generates a no-argument constructor, and keys absent from the JSON keep their defaults. Because
 * attemptedUnits is a var inside a data class, equals, hashCode and copy include its current
 * value. For example, two instances decoded from identical JSON stop being equal once one has
 * attemptedUnits raised from 0 to 3.
 */
data class CoursesDto(

	@field:SerializedName("longDescription")
	val longDescription: String? = null,

	@field:SerializedName("appDeeplink")
	val appDeeplink: String? = null,

	@field:SerializedName("rating")
	val rating: Double? = null,

	@field:SerializedName("discount")
	val discount: Int? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("language")
	val language: List<String>? = null,

	@field:SerializedName("units")
	val units: Int? = null,

	@field:SerializedName("attemptedUnits")
	var attemptedUnits: Int = 0,

	@field:SerializedName("availability")
	val availability: Boolean? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("courseCategory")
	val courseCategory: String? = null,

	@field:SerializedName("discountText")
	val discountText: String? = null,

	@field:SerializedName("tagInfo")
	val tagInfo: TagInfo? = null,

	@field:SerializedName("toLanguage")
	val toLanguage: String? = null,

	@field:SerializedName("price")
	val price: Int? = null,

	@field:SerializedName("whyLearnEnglish")
	val whyLearnEnglish: List<String>? = null,

	@field:SerializedName("currency")
	val currency: String? = null,

	@field:SerializedName("minAppVersion")
	val minAppVersion: Int? = null,

	@field:SerializedName("isLicensed")
	val isLicensed: Boolean? = null,

	@field:SerializedName("toLanguageId")
	val toLanguageId: Int? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("courseId")
	val courseId: String? = null,

	@field:SerializedName("instructorImage")
	val instructorImage: String? = null,

	@field:SerializedName("internationalCurrency")
	val internationalCurrency: String? = null,

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("instructorName")
	val instructorName: String? = null,

	@field:SerializedName("ctaText")
	val ctaText: String? = null,

	@field:SerializedName("fromLanguage")
	val fromLanguage: String? = null,

	@field:SerializedName("alreadyPaid")
	val alreadyPaid: Int? = null,

	@field:SerializedName("minAppVersionIos")
	val minAppVersionIos: Int? = null,

	@field:SerializedName("courseUnits")
	val courseUnits: Int? = null,

	@field:SerializedName("linkText")
	val linkText: String? = null,

	@field:SerializedName("ratingCount")
	val ratingCount: Int? = null,

	@field:SerializedName("tags")
	val tags: List<String>? = null,

	@field:SerializedName("courseHours")
	val courseHours: Int? = null,

	@field:SerializedName("internationalPrice")
	val internationalPrice: String? = null,

	@field:SerializedName("fromLanguageId")
	val fromLanguageId: Int? = null,

	@field:SerializedName("paymentFlag")
	val paymentFlag: Int? = null,

	@field:SerializedName("enrollCount")
	val enrollCount: Int? = null,

	@field:SerializedName("instructorId")
	val instructorId: String? = null
)
