package language;

import java.util.Locale;

import format.WeatherFormatter;

/**
 * The language code sent to a weather or city service, taken from the language the app shows.
 * kind picks the service's form: 0 AccuWeather ("en-us", "zh-cn"), 1 Weather Bit ("en", "zh",
 * "zh-tw"), 2 OpenWeather ("en", "zh_cn", "zh_tw", "pt_br"), 3 World Weather Online ("en", "zh",
 * "zh_tw"); others the plain language.
 */
public class LanguageProvider {
    public final int kind;

    public LanguageProvider(int kind) {
        this.kind = kind;
    }

    /** Chinese written in traditional characters (Taiwan, Hong Kong, Macau or the Hant script). */
    private static boolean isTraditionalChinese(Locale locale) {
        String country = locale.getCountry();
        return "Hant".equals(locale.getScript()) || "TW".equals(country) || "HK".equals(country) || "MO".equals(country);
    }

    /** ISO 639 code, with the old Java codes (iw, in, ji) turned into the current ones. */
    private static String languageOf(Locale locale) {
        String language = locale.getLanguage();
        if (language == null || language.isEmpty()) {
            return "en";
        }
        switch (language) {
            case "iw":
                return "he";
            case "in":
                return "id";
            case "ji":
                return "yi";
            default:
                return language.toLowerCase(Locale.US);
        }
    }

    public String getLanguage() {
        Locale locale = WeatherFormatter.getLocale();
        String language = languageOf(locale);
        String country = locale.getCountry() == null ? "" : locale.getCountry().toLowerCase(Locale.US);
        boolean chinese = "zh".equals(language);
        switch (kind) {
            case 0:
                if (chinese) {
                    return isTraditionalChinese(locale) ? "zh-tw" : "zh-cn";
                }
                return country.isEmpty() ? language : language + "-" + country;
            case 1:
                if (chinese) {
                    return isTraditionalChinese(locale) ? "zh-tw" : "zh";
                }
                return language;
            case 2:
                if (chinese) {
                    return isTraditionalChinese(locale) ? "zh_tw" : "zh_cn";
                }
                if ("pt".equals(language) && "br".equals(country)) {
                    return "pt_br";
                }
                return language;
            case 3:
                if (chinese) {
                    return isTraditionalChinese(locale) ? "zh_tw" : "zh";
                }
                return language;
            default:
                return language;
        }
    }
}
