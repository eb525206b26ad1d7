/*
 * A themed text input view that wraps the EditText of an inflated layout, with optional left and
 * right content slots around it. It recolours its text, borders and background from the current
 * Style whenever the error, read-only, style, focus or text state changes. In init, XML attributes
 * set the read-only flag, style, hint key and input type, and a TextWatcher forwards each edit to
 * onTextChangedListener. Child views get TextFieldParams through generateLayoutParams, and
 * onChildViewAdd uses their contentPosition to pick the slot. In read-only mode a click wrapper is
 * shown, and taps go to onContentsClickListener instead of editing.
 */
package io.channel.plugin.android.view.form

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChComponentTextFieldBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.io.Keyboard
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.orElse

class ChTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChComponentTextFieldBinding>(context, attrs, defStyleAttr), ChTextFieldKind {
    /**
     * Layout params for child views that record which content slot the child goes into. LEFT is
     * used when nothing else is given.
     */
    class TextFieldParams : FrameLayout.LayoutParams {
        var contentPosition: ContentPosition =
            ContentPosition.LEFT
            private set

        /**
         * Params built in code have no attributes to read, so contentPosition stays LEFT.
         */
        constructor(width: Int, height: Int) : super(width, height)

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.ChTextField_Layout, 0, 0)
                .let { a ->
                    try {
                        // An id that no entry matches falls back to LEFT through getFromId.
                        contentPosition = ContentPosition.getFromId(
                            a.getInt(
                                R.styleable.ChTextField_Layout_ch_layout_tf_contentPosition,
                                contentPosition.id
                            )
                        )
                    } finally {
                        // Recycling in finally releases the typed array even if reading the
                        // attribute throws.
                        a.recycle()
                    }
                }
        }
    }

    /**
     * Each colour field holds a colour resource id, not a resolved colour; resolveTheme resolves
     * them with ResUtils.getColor. The id is the integer used by the ch_tf_style attribute.
     */
    enum class Style(
        val id: Int,
        val textColor: Int,
        val backgroundColor: Int,
        val focusedBackgroundColor: Int,
        val outerBorderColor: Int,
        val innerBorderColor: Int,
        val focusedOuterBorderColor: Int,
        val focusedInnerBorderColor: Int,
        val errorOuterBorderColor: Int,
        val errorInnerBorderColor: Int,
    ) {
        NORMAL(
            id = 0,
            textColor = R.color.ch_txt_black_darkest,
            backgroundColor = R.color.ch_bg_grey_lightest,
            focusedBackgroundColor = R.color.ch_bg_white_normal,
            outerBorderColor = R.color.ch_bg_transparent,
            innerBorderColor = R.color.ch_bg_black_dark,
            focusedOuterBorderColor = R.color.ch_bg_black_dark,
            focusedInnerBorderColor = R.color.ch_bg_black_darkest,
            errorOuterBorderColor = R.color.ch_bgtxt_orange_light,
            errorInnerBorderColor = R.color.ch_bgtxt_orange_normal,
        ),
        /**
         * In DIM the error and focused borders match the normal ones, and both backgrounds are the
         * same, so this style looks identical whatever the focus or error state.
         */
        DIM(
            id = 1,
            textColor = R.color.ch_txt_black_darker,
            backgroundColor = R.color.ch_bg_grey_lighter,
            focusedBackgroundColor = R.color.ch_bg_grey_lighter,
            outerBorderColor = R.color.ch_bg_transparent,
            innerBorderColor = R.color.ch_bg_black_dark,
            focusedOuterBorderColor = R.color.ch_bg_transparent,
            focusedInnerBorderColor = R.color.ch_bg_black_dark,
            errorOuterBorderColor = R.color.ch_bg_transparent,
            errorInnerBorderColor = R.color.ch_bg_black_dark,
        ),
        /**
         * Unlike NORMAL, HIGHLIGHT shows a visible outer border even when unfocused, and its
         * background is white in both states.
         */
        HIGHLIGHT(
            id = 2,
            textColor = R.color.ch_txt_black_darkest,
            backgroundColor = R.color.ch_bg_white_normal,
            focusedBackgroundColor = R.color.ch_bg_white_normal,
            outerBorderColor = R.color.ch_bg_black_dark,
            innerBorderColor = R.color.ch_bg_black_darkest,
            focusedOuterBorderColor = R.color.ch_bg_black_dark,
            focusedInnerBorderColor = R.color.ch_bg_black_darkest,
            errorOuterBorderColor = R.color.ch_bgtxt_orange_light,
            errorInnerBorderColor = R.color.ch_bgtxt_orange_normal,
        );
        companion object {
            /**
             * An unknown id falls back to NORMAL, so a style attribute of 7 gives NORMAL.
             */
            fun getFromId(id: Int): Style = Style.values().find { it.id == id }.orElse(NORMAL)
        }
    }

    /**
     * The mask is an android.text.InputType bitmask that the inputType setter assigns directly to
     * the EditText.
     */
    enum class InputType(
        val id: Int,
        val mask: Int,
    ) {
        TEXT(
            id = 0,
            mask = android.text.InputType.TYPE_CLASS_TEXT
                    or android.text.InputType.TYPE_TEXT_VARIATION_NORMAL
        ),
        EMAIL(
            id = 1,
            mask = android.text.InputType.TYPE_CLASS_TEXT
                    or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        ),
        /**
         * Accepts negative numbers and a decimal point as well as digits.
         */
        NUMBER(
            id = 2,
            mask = android.text.InputType.TYPE_CLASS_NUMBER
                    or android.text.InputType.TYPE_NUMBER_FLAG_SIGNED
                    or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        ),
        /**
         * TYPE_NULL is zero, so the OR leaves TYPE_CLASS_PHONE as the effective mask.
         */
        MOBILE_NUMBER(
            id = 3,
            mask = android.text.InputType.TYPE_NULL
                    or android.text.InputType.TYPE_CLASS_PHONE
        ),
        NULL(
            id = 4,
            mask = android.text.InputType.TYPE_NULL
        );
        companion object {
            /**
             * An unknown id falls back to TEXT.
             */
            fun fromId(id: Int): InputType = InputType.values().find { it.id == id }.orElse(TEXT)
        }
    }

    enum class ContentPosition(
        val id: Int,
    ) {
        LEFT(0),
        RIGHT(1);

        companion object {
            /**
             * An unknown id falls back to LEFT.
             */
            fun getFromId(id: Int): ContentPosition = ContentPosition.values().find { it.id == id }.orElse(LEFT)
        }
    }

    /**
     * The setter removes the previous watcher before adding the new one. Replacing it also drops
     * the watcher installed in init, so onTextChangedListener stops firing.
     */
    var textWatcher: TextWatcher? = null
        set(value) {
            binding.chEditTextField.removeTextChangedListener(field)
            field = value
            binding.chEditTextField.addTextChangedListener(value)
        }

    /**
     * Called with the whole current text after each change, through the watcher set in init.
     */
    override var onTextChangedListener: ((String) -> Unit)? = null
    /**
     * Only the click wrapper calls this, and that wrapper is visible only while readOnly is true.
     */
    var onContentsClickListener: ((ChTextField) -> Unit)? = null

    /**
     * When true, the error border colours take precedence over the focused ones; the background
     * still follows focus only.
     */
    override var hasError: Boolean = false
        set(value) {
            field = value
            this.resolveTheme()
        }

    /**
     * Read-only shows the click wrapper over the field and disables the cursor, editing and focus.
     * Turning it off hides the wrapper and restores all three.
     */
    override var readOnly: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.chLayoutTextFieldClickWrapper.visibility = View.VISIBLE
            } else {
                binding.chLayoutTextFieldClickWrapper.visibility = View.GONE
            }
            binding.chEditTextField.isCursorVisible = !value
            binding.chEditTextField.isEnabled = !value
            binding.chEditTextField.isFocusable = !readOnly
            this.resolveTheme()
        }

    override var style: Style = Style.NORMAL
        set(value) {
            field = value
            this.resolveTheme()
        }

    /**
     * The value is a key, not display text; the hint shown is whatever ResUtils.getString resolves
     * for it.
     */
    var hintKey: String? = null
        set(value) {
            field = value
            binding.chEditTextField.hint = ResUtils.getString(context, field)
        }

    var inputType: InputType = InputType.TEXT
        set(value) {
            field = value
            binding.chEditTextField.inputType = value.mask
        }

    /**
     * The live Editable of the EditText, so edits to it change the field directly.
     */
    val editableText: Editable?
        get() = binding.chEditTextField.text

    override val text: String
        get() = binding.chEditTextField.text.toString()

    /**
     * Each assignment below goes through its property setter, so every attribute immediately
     * updates the EditText and re-runs resolveTheme. Passing the current id as the default keeps
     * NORMAL and TEXT when an attribute is absent.
     */
    init {
        clipChildren = false
        context.theme
            .obtainStyledAttributes(attrs, R.styleable.ChTextField, 0, 0)
            .let { a ->
                try {
                    readOnly = a.getBoolean(R.styleable.ChTextField_ch_tf_readOnly, false)
                    style = Style.getFromId(a.getInt(R.styleable.ChTextField_ch_tf_style, style.id))
                    hintKey = a.getString(R.styleable.ChTextField_ch_tf_hintKey)
                    inputType = InputType.fromId(a.getInt(R.styleable.ChTextField_ch_tf_inputType, inputType.id))
                } finally {
                    a.recycle()
                }
            }

        // Only afterTextChanged forwards anything, so the listener receives the final text of each
        // edit.
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(chars: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(chars: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                onTextChangedListener?.invoke(editable.toString())
            }
        }

        // Focus decides the border and background colours, so each focus gain or loss recolours
        // the field.
        binding.chEditTextField.setOnFocusChangeListener { _, _ ->
            this.resolveTheme()
        }
        binding.chLayoutTextFieldClickWrapper.setOnClickListener {
            onContentsClickListener?.invoke(this)
        }
    }

    /**
     * Does nothing in read-only mode. Opening the keyboard is posted so that it runs after the
     * focus request has been handled.
     */
    override fun focus() {
        if (!this.readOnly)  {
            binding.chEditTextField.run {
                requestFocus()
                post { Keyboard.open(this@ChTextField.context, this@ChTextField.binding.chEditTextField) }
            }
        }
    }

    /**
     * Children whose params are not TextFieldParams are placed in neither slot.
     */
    override fun onChildViewAdd(child: View, params: ViewGroup.LayoutParams) {
        val contentPosition = (params as? TextFieldParams)?.contentPosition
        contentPosition?.let {
            when (it) {
                ContentPosition.LEFT -> this.setLeftContentView(child, params)
                ContentPosition.RIGHT -> this.setRightContentView(child, params)
            }
        }
    }

    // The extract UI is always disabled; the given options are added on top.
    fun setImeOptions(vararg options: Int) {
        // Each call replaces the earlier options. For example, setImeOptions(IME_ACTION_DONE)
        // gives IME_FLAG_NO_EXTRACT_UI or IME_ACTION_DONE, and a call with no arguments leaves
        // only the flag.
        var mask = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        options.forEach {
            mask = mask or it
        }
        binding.chEditTextField.imeOptions = mask
    }

    /**
     * Replaces whatever the left slot held; an index of -1 appends the view with its params. The
     * slot is made visible here, and this class never hides it again.
     */
    fun setLeftContentView(view: View, params: ViewGroup.LayoutParams? = null) {
        binding.chLayoutTextFieldLeftContent.let {
            it.removeAllViews()
            if (params != null) {
                it.addView(view, -1, params)
            } else {
                it.addView(view)
            }
            it.visibility = View.VISIBLE
        }
    }

    /**
     * Mirrors setLeftContentView for the right slot: earlier content is removed and the slot is
     * shown.
     */
    fun setRightContentView(view: View, params: ViewGroup.LayoutParams? = null) {
        binding.chLayoutTextFieldRightContent.let {
            it.removeAllViews()
            if (params != null) {
                it.addView(view, -1, params)
            } else {
                it.addView(view)
            }
            it.visibility = View.VISIBLE
        }
    }

    fun setText(value: String?) {
        // setText also passes through the installed TextWatcher, so onTextChangedListener fires
        // for text set in code too.
        binding.chEditTextField.setText(value)
        this.resolveTheme()
    }

    /**
     * Error decides the borders first, then focus. For example, NORMAL focused without an error
     * gives black_dark outer, black_darkest inner and a white background. With hasError, both
     * borders turn orange while the background stays white.
     */
    private fun resolveTheme() {
        binding.chEditTextField.setTextColor(ResUtils.getColor(context, style.textColor))
        binding.chLayoutTextFieldOuter.setBorderColor(
            ResUtils.getColor(
                context,
                if (hasError) {
                    style.errorOuterBorderColor
                } else {
                    if (binding.chEditTextField.isFocused) style.focusedOuterBorderColor else style.outerBorderColor
                }
            )
        )
        binding.chLayoutTextFieldInner.let { frameLayout ->
            frameLayout.setBorderColor(
                ResUtils.getColor(
                    context,
                    if (hasError) {
                        style.errorInnerBorderColor
                    } else {
                        if (binding.chEditTextField.isFocused) style.focusedInnerBorderColor else style.innerBorderColor
                    }
                )
            )
            frameLayout.setBackColor(
                ResUtils.getColor(
                    context,
                    if (binding.chEditTextField.isFocused) {
                        style.focusedBackgroundColor
                    } else {
                        style.backgroundColor
                    }
                )
            )
        }
    }

    /**
     * Children declared in XML get TextFieldParams, so their ch_layout_tf_contentPosition
     * attribute can be read.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams = TextFieldParams(context, attrs)
    /**
     * Default params fill the parent in both directions and keep the LEFT position.
     */
    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams =
        TextFieldParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    /**
     * The layout is inflated with attachToParent set to true, so its views become children of this
     * view.
     */
    override fun initBinding(): ChComponentTextFieldBinding =
        ChComponentTextFieldBinding.inflate(LayoutInflater.from(context), this, true)
}
