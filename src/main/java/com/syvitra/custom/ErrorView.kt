/*
 * A compound error view that inflates a layout with an image, title, message and button. It fills
 * these from XML attributes on construction, and callers can change each part later through
 * setters. Blank text hides its view. Button clicks go to an ErrorButtonClickListener supplied by
 * the caller, unless setButtonClickListener replaces that routing.
 */
package com.syvitra.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.syvitra.R
import com.syvitra.databinding.LayoutErrorViewBinding

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    interface ErrorButtonClickListener {
        fun onErrorButtonClicked()
    }


    /**
     * Null until setErrorButtonClickListener is called, so clicks made before then do nothing.
     */
    private var errorButtonClickListener: ErrorButtonClickListener? = null

    fun setErrorButtonClickListener(listener: ErrorButtonClickListener) {
        errorButtonClickListener = listener
    }
    /**
     * Must stay above init, because Kotlin runs property initializers and init blocks in source
     * order; below init, binding would still be unset when init uses it.
     */
    private val binding = LayoutErrorViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.ErrorView, defStyleAttr, 0)

        // Each attribute is read in its own try block, so a failure on one still lets the others
        // apply before recycle.
        try {
            val imageResId =
                styledAttributes.getResourceId(R.styleable.ErrorView_errorDrawable, -1)
            // getResourceId returns the -1 default when errorDrawable is unset, which leaves the
            // layout's own image in place.
            if (imageResId != -1)
                binding.ivErrorV.setImageResource(imageResId)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            val title =
                styledAttributes.getString(R.styleable.ErrorView_errorTitle)
            if (title.isNullOrBlank()) {
                binding.tvTitleV.visibility = View.GONE
            } else {
                binding.tvTitleV.visibility = View.VISIBLE
                binding.tvTitleV.text = title
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            val message =
                styledAttributes.getString(R.styleable.ErrorView_errorMessage)
            if (message.isNullOrBlank()) {
                binding.tvMessageV.visibility = View.GONE
            } else {
                binding.tvMessageV.visibility = View.VISIBLE
                binding.tvMessageV.text = message
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        try {
            // Defaults to false, so the button stays hidden unless the attribute is set to true.
            val errorButtonVisible =
                styledAttributes.getBoolean(R.styleable.ErrorView_errorButtonVisible, false)


            if (errorButtonVisible)
                binding.btnErrorV.visibility = View.VISIBLE
            else
                binding.btnErrorV.visibility = View.GONE
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        try {
            val errorButtonText =
                styledAttributes.getString(R.styleable.ErrorView_errorButtonText)
            binding.btnErrorV.text = errorButtonText
        } catch (ex: Exception) {
            ex.printStackTrace()
        }


        // Must come after every read, because the TypedArray cannot be used once it is recycled.
        styledAttributes.recycle()

        binding.btnErrorV.setOnClickListener {
            errorButtonClickListener?.onErrorButtonClicked()
        }

    }

    /**
     * Unlike init, a null or -1 id here hides the image instead of leaving it as it is.
     */
    fun setImageResId(imageResId: Int?) {
        if (imageResId != null && imageResId != -1) {
            binding.ivErrorV.visibility = View.VISIBLE
            binding.ivErrorV.setImageResource(imageResId)
        } else {
            binding.ivErrorV.visibility = View.GONE
        }
    }

    fun setTitle(title: String?) {
        if (title.isNullOrBlank()) {
            binding.tvTitleV.visibility = View.GONE
        } else {
            binding.tvTitleV.visibility = View.VISIBLE
            binding.tvTitleV.text = title
        }
    }

    fun setMessage(message: String?) {
        if (message.isNullOrBlank()) {
            binding.tvMessageV.visibility = View.GONE
        } else {
            binding.tvMessageV.visibility = View.VISIBLE
            binding.tvMessageV.text = message
        }
    }

    fun setButtonVisible(visible: Boolean) {
        if (visible)
            binding.btnErrorV.visibility = View.VISIBLE
        else
            binding.btnErrorV.visibility = View.GONE
    }

    fun setButtonText(buttonText: String?) {
        binding.btnErrorV.text = buttonText
    }

    /**
     * Replaces the listener set in init, so ErrorButtonClickListener stops receiving clicks after
     * this call.
     */
    fun setButtonClickListener(listener: OnClickListener?) {
        binding.btnErrorV.setOnClickListener(listener)
    }
}
