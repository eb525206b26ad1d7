/*
 * Shows a label taken from the ch_cv_text layout attribute next to a check image, and setChecked
 * switches the label colour and the image visibility together. Every constructor runs init, which
 * inflates the layout, reads the label and starts the view unchecked.
 */
package com.dordavel.channel.plugin.android.view.option;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;

/**
 * 선택 여부에 따라 텍스트 색상과 체크 이미지를 바꾸는 체크 뷰입니다.
 */
public class CheckView extends FrameLayout {
    private TextView textView;
    private View imageView;

    public CheckView(Context context) {
        super(context);
        init(context, null);
    }

    public CheckView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context, attr);
    }

    public CheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Initializer
    private void init(Context context, AttributeSet attrs) {
        View v = LayoutInflater.from(context).inflate(R.layout.ch_view_check, this, true);

        textView = v.findViewById(R.id.ch_textCheckView);
        imageView = v.findViewById(R.id.ch_imageCheckViewCheck);
        if (attrs != null) {
            // Attributes are read only when the view is inflated from XML. The TypedArray is
            // recycled in finally, so it is returned even if reading the text throws.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CheckView);
            try {
                textView.setText(a.getString(R.styleable.CheckView_ch_cv_text));
            } finally {
                a.recycle();
            }
        }
        // Starts unchecked, so the label is grey500 and the check image is hidden until a caller
        // sets a state.
        setChecked(false);
    }

    /**
     * 선택 상태에 따라 텍스트 색상과 체크 이미지 표시 여부를 바꿉니다.
     *
     * @param checked 선택되었는지의 상태
     */
    public void setChecked(boolean checked) {
        // Checked uses the darker grey900 and unchecked uses grey500. The image shows only when
        // checked.
        textView.setTextColor(ResUtils.getColor(checked ? R.color.ch_grey900 : R.color.ch_grey500));
        Views.setVisibility(imageView, checked);
    }

}
