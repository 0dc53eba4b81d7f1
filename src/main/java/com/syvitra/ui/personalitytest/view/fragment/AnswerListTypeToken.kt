/*
 * Gives Gson the full generic type of a list of nullable Answer items.
 */
package com.syvitra.ui.personalitytest.view.fragment

import com.syvitra.data.model.questions.submit.Answer
import com.google.gson.reflect.TypeToken

class AnswerListTypeToken : TypeToken<ArrayList<Answer?>?>()
