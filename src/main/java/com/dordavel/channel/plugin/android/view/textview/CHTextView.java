/*
 * A text view whose text and hint can come from resource keys, set from XML or through setTextKey,
 * and are looked up again whenever the language setting changes while the view is attached. The
 * language binding is made in onAttachedToWindow and released in onDetachedFromWindow. Setting
 * literal text drops the key, so later language changes leave that text alone. Key-resolved text
 * is rendered as HTML when the XML flag asks for it.
 */
package com.dordavel.channel.plugin.android.view.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.SettingsSelector;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.Utils;

public class CHTextView extends AppCompatTextView {
  private Binder binder;
  private Context context;
  private String textKey;
  private String hintTextKey;
  private boolean isHtml;

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // No binding is made in the layout editor; init shows the key's text there instead.
    if (!isInEditMode()) {
      // On each language change, the text is resolved again from textKey and the hint from
      // hintTextKey.
      binder = SettingsSelector.bindLanguage(language -> {
        if (textKey != null) {
          setTextKey(language, textKey);
        }

        if (context != null && hintTextKey != null) {
          setHint(ResUtils.getString(context, hintTextKey));
        }
      });
    }
  }

  public CHTextView(Context context) {
    super(context);
    init(context, null);
  }

  public CHTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public CHTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  @Initializer
  private void init(Context context, AttributeSet attrs) {
    this.context = context;

    if (attrs != null) {
      final TypedArray a = getContext().obtainStyledAttributes(attrs,
          R.styleable.CHTextView);

      try {
        textKey = a.getString(R.styleable.CHTextView_ch_tv_textKey);
        hintTextKey = a.getString(R.styleable.CHTextView_ch_tv_hintKey);
        // Defaults to false, and only XML can set it; it affects only text that comes from a key.
        isHtml = a.getBoolean(R.styleable.CHTextView_ch_tv_isHtml, false);
      } finally {
        a.recycle();
      }
    }

    if (isInEditMode()) {
      // In the editor the key is resolved with a null language.
      String text = ResUtils.getString(context, null, textKey);
      super.setText(text);
    }
  }

  public void setText(String text) {
    // Clearing the key stops the language binding from overwriting this literal text.
    this.textKey = null;
    super.setText(text);
  }

  public void setTextKey(String textKey) {
    this.textKey = textKey;
    // Resolves the key now with the current language; while the view is attached, later changes
    // come through the binder.
    setTextKey(SettingsStore.get().language.get(), textKey);
  }

  private void setTextKey(Language language, String textKey) {
    if (textKey != null) {
      setContent(ResUtils.getString(context, language, textKey));
    }
  }

  private void setContent(String contentText) {
    // A null result skips HTML formatting and goes straight to the plain setter.
    if (isHtml && contentText != null) {
      super.setText(Utils.getHtmlFormattedText(contentText));
    } else {
      super.setText(contentText);
    }
  }

  public void setText(Spanned text) {
    this.textKey = null;
    super.setText(text);
  }

  @Override
  public void onDetachedFromWindow() {
    // binder is null if the view was never attached or was shown in the editor; nulling it lets
    // the next attach make a fresh binding.
    if (binder != null) {
      binder.unbind();
      binder = null;
    }

    super.onDetachedFromWindow();
  }
}
