/*
 * Chooses the app's locale from a saved selection and builds contexts that use it. The selection
 * is an int stored in the language_setting preferences: 0 follows the system, 1 and 2 pick fixed
 * Chinese locales, and any other value means English. systemLocale caches the system locale, which
 * is read whenever the selection is 0. onSystemLocaleChanged relaunches the app when a new
 * configuration's locale differs from that cached value.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.Locale;

public class LocaleManager {
    public static Context wrapContext(Context context) {
        return createLocaleContext(context);
    }

    public static Locale getSelectedLocale(){
        int languageSelect = getLanguageSelect();
        switch (languageSelect){
        case 0:
            // This refreshes on every call, so systemLocale tracks the system setting while the
            // app follows it.
            updateSystemLocale();
            return systemLocale;
        case 1:
            return Locale.SIMPLIFIED_CHINESE;
        case 2:
            return Locale.TAIWAN;
        }

        return Locale.ENGLISH;
    }

    public static int getLanguageSelect(){
        return SPUtils.getInstance("language_setting", Context.MODE_PRIVATE).getInt("language_select", 0);
    }

    public static boolean isChinese(){
        // This matches the zh language code anywhere in the locale string, so zh_CN, zh_TW and a
        // followed system locale such as zh_HK all count as Chinese.
        return getSelectedLocale().toString().contains(Locale.CHINESE.getLanguage());
    }

    /**
     * It stays English until updateSystemLocale first runs.
     */
    public static Locale systemLocale = Locale.ENGLISH;

    // React to a system locale change while the app follows the system language.
    public static void onSystemLocaleChanged(Configuration config){
        Locale locale = config.getLocales().get(0);
        // The comparison is against the locale cached by the last getSelectedLocale call with
        // selection 0, not a fresh read.
        if(getLanguageSelect() == 0
                && !systemLocale.toString().equals(locale.toString())) {
            AppUtils.relaunchApp();
        }
    }

    public static void setLanguageSelect(Context context, int languageSelect){
        SPUtils.getInstance("language_setting", Context.MODE_PRIVATE).put("language_select", languageSelect);

    }


    public static void updateSystemLocale(){
        systemLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Context createLocaleContext(Context context) {
        Resources resources = context.getResources();
        Locale locale = getSelectedLocale();
        Configuration configuration = resources.getConfiguration();
        // This changes the Configuration returned by getResources in place before the new context
        // is created; setLocales needs API 24, which the TargetApi annotation declares.
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }

}
