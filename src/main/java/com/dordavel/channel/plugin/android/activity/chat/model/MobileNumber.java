package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.util.CountryUtils;
import com.dordavel.com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.dordavel.com.google.i18n.phonenumbers.Phonenumber;

public class MobileNumber {
    private int countryCode;
    private String phoneNumber;

    public MobileNumber() {
        this.countryCode = CountryUtils.getDefaultCallingCode();
        this.phoneNumber = "";
    }

    public int getCountryCode() {
        return this.countryCode;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setCountryCode(int i) {
        this.countryCode = i;
    }

    public void setPhoneNumber(String str) {
        this.phoneNumber = str;
    }

    public MobileNumber(int i, String str) {
        this.countryCode = i;
        this.phoneNumber = str;
    }

    public MobileNumber(String str) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        try {
            if (str != null) {
                // With an empty region, libphonenumber can only parse numbers written with a
                // leading "+" and country code; anything else throws and takes the fallback.
                Phonenumber.PhoneNumber parse = phoneNumberUtil.parse(str, "");
                this.countryCode = parse.getCountryCode();
                // Dashes are stripped from the national format; spaces and parentheses are kept.
                this.phoneNumber = phoneNumberUtil.format(parse, PhoneNumberUtil.PhoneNumberFormat.NATIONAL).replace("-", "");
                return;
            }
            // Null input is routed into the same fallback as a parse failure.
            throw new NullPointerException();
        } catch (Exception unused) {
            // Any failure gives the default calling code and an empty number.
            this.countryCode = CountryUtils.getDefaultCallingCode();
            this.phoneNumber = "";
        }
    }
}
