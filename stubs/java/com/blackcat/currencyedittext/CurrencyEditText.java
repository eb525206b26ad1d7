// Stand-in for CurrencyEditText (com.blackcat.currencyedittext), which no registry serves: an edit
// text for an amount of money. The digits typed are the amount in minor units (the raw value);
// the text shows it formatted as currency for the set locale, e.g. 1234 in en_GB shows £12.34.
package com.blackcat.currencyedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class CurrencyEditText extends AppCompatEditText {
    private Locale locale = Locale.getDefault();
    private long rawValue;
    private boolean formatting;

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                if (!formatting) {
                    String digits = text.toString().replaceAll("[^0-9]", "");
                    // Digits beyond what a long holds are dropped.
                    setValue(digits.isEmpty() ? 0 : Long.parseLong(digits.substring(0, Math.min(digits.length(), 18))));
                }
            }
        });
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
        setValue(rawValue);
    }

    /** The amount in minor units: with two decimal digits, 1234 is 12.34. */
    public long getRawValue() {
        return rawValue;
    }

    /** The fraction digits of the locale's currency (2 where the locale names no currency). */
    public int getDecimalDigits() {
        try {
            return Math.max(0, Currency.getInstance(locale).getDefaultFractionDigits());
        } catch (IllegalArgumentException e) {
            return 2;
        }
    }

    public void setValue(long value) {
        rawValue = value;
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        int digits = getDecimalDigits();
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(digits);
        String text = format.format(BigDecimal.valueOf(value, digits));
        formatting = true;
        setText(text);
        setSelection(text.length());
        formatting = false;
    }
}
