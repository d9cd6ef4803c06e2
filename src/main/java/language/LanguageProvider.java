package language;

import java.util.Locale;

/**
 * The language code sent to a weather or city service. kind picks the service's form: 0 AccuWeather
 * ("en-us", "zh-cn"), 3 World Weather Online ("en", "zh"), others the plain language.
 */
public class LanguageProvider {
    public final int kind;

    public LanguageProvider(int kind) {
        this.kind = kind;
    }

    public String getLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if (language == null || language.isEmpty()) {
            language = "en";
        }
        switch (kind) {
            case 0: {
                String country = locale.getCountry();
                if ("zh".equals(language)) {
                    return "TW".equals(country) || "HK".equals(country) ? "zh-tw" : "zh-cn";
                }
                return country.isEmpty() ? language : (language + "-" + country).toLowerCase(Locale.US);
            }
            case 3:
                if ("zh".equals(language)) {
                    return "TW".equals(locale.getCountry()) || "HK".equals(locale.getCountry()) ? "zh_tw" : "zh";
                }
                return language;
            default:
                return language;
        }
    }
}
