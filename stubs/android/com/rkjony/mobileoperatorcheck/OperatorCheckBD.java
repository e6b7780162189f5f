/*
 * Stand-in for com.rkjony:mobileoperatorcheck (OperatorCheckBD), which no registry serves: names the Bangladeshi mobile
 * operator of a number from its prefix. Accepts "+8801...", "8801...", "01..." and "1..." (spaces, dashes, dots and
 * brackets are ignored): 017/013 Grameenphone, 019/014 Banglalink, 018 Robi, 016 Airtel, 015 Teletalk, else "Unknown".
 */
package com.rkjony.mobileoperatorcheck;

public class OperatorCheckBD {
    public static final String UNKNOWN = "Unknown";

    public String checkWithPhone(String phone) {
        if (phone == null) {
            return UNKNOWN;
        }
        String digits = phone.trim().replaceAll("[\\s\\-().]", "");
        if (digits.startsWith("+")) {
            digits = digits.substring(1);
        }
        if (!digits.matches("[0-9]+")) {
            return UNKNOWN;
        }
        if (digits.startsWith("880")) {
            digits = digits.substring(2);
        } else if (digits.startsWith("1")) {
            digits = "0" + digits;
        }
        if (digits.length() < 3 || !digits.startsWith("01")) {
            return UNKNOWN;
        }
        switch (digits.substring(0, 3)) {
            case "017":
            case "013":
                return "Grameenphone";
            case "019":
            case "014":
                return "Banglalink";
            case "018":
                return "Robi";
            case "016":
                return "Airtel";
            case "015":
                return "Teletalk";
            default:
                return UNKNOWN;
        }
    }
}
