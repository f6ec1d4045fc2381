/*
 * Routes an article tap to a destination. openArticle switches on the article type:
 * article-content types open the in-app detail screen through ARouter, and third-party types go to
 * a store helper or the in-app web page. routeUrl runs the same link checks without the web-page
 * fallback. Each store helper first calls tryLaunchApp, which asks PackageManager whether a
 * package is installed. If it is not, tryLaunchApp handles the fallback itself, and the helper
 * builds its own intent only when the call returns true. No state is kept between calls.
 */
package com.welsanex.lepucare.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

public class ArticleUtil {
    /**
     * 文章点击事件，按跳转类型处理
     *
     * @param isInside      true:文章类跳转时用 AlternateLink 作为文章 ID
     * @param articleLink   外部跳转的链接
     * @param AlternateLink 内部跳转所用ID
     */
    public static void openArticle(BaseActivity context, boolean isInside, int articletype, String articleID, String articleLink, String AlternateLink,
                                         String JDGoodsID, String JDEventID, String JDSortID, String AppKey, String ACID) {
        // Every navigating branch parses ACID with Integer.valueOf, so ACID must be a decimal
        // integer; a null or non-numeric value throws NumberFormatException before navigation
        // starts.
        switch (articletype) {
            case -2://旧κ币购买
                if (TextUtils.isEmpty(AlternateLink)) {
                } else {
                }
                break;
            case -1://旧文章跳转
                String articleIdF = isInside ? AlternateLink : articleID;
                // An empty chosen ID skips navigation silently, with no fallback to the other ID
                // field.
                if (!TextUtils.isEmpty(articleIdF))
                    ARouter.getInstance()
                            .build("/app/ArticleDetailActivity")
                            .withString("ArticleID", articleIdF)
                            .withInt("ACID", Integer.valueOf(ACID))
                            .navigation(context);
                break;
            case 0://无
                ToastHelper.showShortText("");
                break;
            case 5://第三方跳转
                // The link checks run in order and the first match wins, so a link matching
                // several markers goes to the earliest helper.
                if (TextUtils.isEmpty(articleLink)) {
                }else if (articleLink.contains("")) {
                    openJdLink(context,articleLink);
                }else if (articleLink.contains("")){
                    openTaobaoDetail(context,articleLink);
                }else if(articleLink.contains("//shop")&&articleLink.contains("")){
                    openShopLink(context,articleLink);
                }
                else{
                    // Links matching no check open in WebActivity under the "url" key, with the
                    // article ID and ACID passed along.
                    ARouter.getInstance().build("/app/WebActivity").withString("url", articleLink).withString("ArticleID", articleID).withInt("ACID", Integer.valueOf(ACID)).navigation(context);
                }
                break;
            case 7://新κ币购买,联动卡

                if (TextUtils.isEmpty(AlternateLink)) {
                } else {
                }
                break;
            case 11://eDoctor预约挂号
                break;
            case 12://eDoctor购买
                if (TextUtils.isEmpty(AlternateLink)) {
                } else {
                }
                break;
            case 13://文章内容
                // Same ID choice and empty-ID skip as case -1.
                String articleIdF3 = isInside ? AlternateLink : articleID;
                if (!TextUtils.isEmpty(articleIdF3))
                    ARouter.getInstance()
                            .build("/app/ArticleDetailActivity")
                            .withString("ArticleID", articleIdF3)
                            .withInt("ACID", Integer.valueOf(ACID))
                            .navigation(context);
                break;
            case 15://eDoctor会员购买
                if (TextUtils.isEmpty(AlternateLink)) {
                } else {
                }
                break;
            default:
                break;
        }
    }
    /**
     * Unlike type 5 in openArticle, a URL matching no check is ignored rather than opened in
     * WebActivity; url must be non-null because contains is called on it.
     */
    public static void routeUrl(Activity context,String url){
        if (url.contains("")) {
            openJdLink(context,url);
        }else if (url.contains("")){
            openTaobaoDetail(context,url);
        }else if(url.contains("//shop")&&url.contains("")){
            openShopLink(context,url);
        }
    }
    public static void openTaobaoDetail(Activity context,String taobaoUrl) {
        boolean isLaunched = tryLaunchApp(context, "", taobaoUrl);
        // Proceeds only when tryLaunchApp reports the package as found; any not-installed fallback
        // has already happened inside that call.
        if(isLaunched){
            // Starts from the app's launch intent, then overrides its action, data and target
            // class so the app opens a specific detail activity on the given URL.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("");
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(taobaoUrl);
            intent.setData(uri);
            intent.setClassName("", "com.taobao.tao.detail.activity.DetailActivity");
            context.startActivity(intent);
        }
    }

    public static void openJdLink(Activity context, String jdUrl) {
        // With the JD package passed here, the method proceeds only if that app is installed;
        // otherwise tryLaunchApp has already opened jdUrl through ACTION_VIEW.
        boolean isLaunched=tryLaunchApp(context,"com.jingdong.app.mall",jdUrl);
        if(isLaunched){
            String id="";
            if (jdUrl.contains("")){
                Uri uri = Uri.parse(jdUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }else if (jdUrl.contains("")){
                // The ID is the text between the last '/' and the last '.', e.g.
                // ".../product/12345.html" gives 12345; if no '.' follows the final '/', substring
                // throws StringIndexOutOfBoundsException.
                id = jdUrl.substring(jdUrl.lastIndexOf("/")+1,jdUrl.lastIndexOf("."));
                LogUtils.i("",id);
                Intent intent = new Intent();
                // The extracted ID is placed between fixed prefix and suffix strings to build the
                // deep-link URI.
                Uri content_url = Uri.parse("" + id + "");
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(content_url);
                context.startActivity(intent);
            }else if (jdUrl.contains("")){
                id = jdUrl.substring(jdUrl.lastIndexOf("/")+1,jdUrl.lastIndexOf("."));
                LogUtils.i("",id);
                Intent intent = new Intent();
                Uri content_url = Uri.parse("" + id + "");
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(content_url);
                context.startActivity(intent);
            }
        }
    }

    public static void openShopLink(Activity context,String url) {
        boolean isLaunched=tryLaunchApp(context,"",url);
        if(isLaunched){
            // Once the package check passes, the URL goes out in a plain VIEW intent and the
            // system picks the handler.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(uri);
            context.startActivity(intent);
        }
    }

    public static boolean tryLaunchApp(Activity context, String packageName, String url) {
        // A null or empty package name returns false without opening anything, so the caller skips
        // its own launch as well.
        if(packageName==null || "".equals(packageName)) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        try {
            // GET_UNINSTALLED_PACKAGES also matches apps that were uninstalled but kept their data
            // directory, so such an app counts as installed here.
            pm.getApplicationInfo(packageName,PackageManager.GET_UNINSTALLED_PACKAGES);
            // 如果以上代码不抛出NameNotFoundException就可以看做是安装了应用了
        } catch (PackageManager.NameNotFoundException e) {
            // Not installed: the URL is handed to whatever handles ACTION_VIEW for it, such as a
            // browser, and false stops the caller from launching a second time.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
            return false;
        }

        return true;
    }
}
