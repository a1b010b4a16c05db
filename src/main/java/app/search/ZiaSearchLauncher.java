/*
 * Starts a search in the external app named by ZIA_PACKAGE, or sends the user to that package's
 * market listing when it is not installed. launchSearch checks installation through
 * PackageManager, builds a search URI from the SearchContext's session token, zuid and source app
 * name, then starts the first resolved activity whose package passes a signature check against
 * this app. openInMarket is the fallback and shows a toast when nothing can open the market link.
 * Both methods depend on the activity and context set in the constructor.
 */
package app.search;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class ZiaSearchLauncher {

    public SearchContext context;
    public Activity activity;

    public static final String ZIA_PACKAGE = "com.zoho.ask.zia.search";

    public ZiaSearchLauncher(Activity activity, SearchContext searchContext) {
        this.context = searchContext;
        this.activity = activity;
    }

    /**
     * Appends the package name to the market prefix; resolveActivity returning null means no
     * installed activity handles the link, so a string1 toast is shown instead of starting
     * anything.
     */
    public final void openInMarket() {
        PackageManager pm = activity.getPackageManager();

        Intent goToMarket = new Intent(Intent.ACTION_VIEW,
                Uri.parse(SearchUris.MARKET_URI_PREFIX + ZIA_PACKAGE));
        if (goToMarket.resolveActivity(pm) != null) {
            activity.startActivity(goToMarket);
        } else {
            Toast.makeText(activity, ResourceIds.String.string1, Toast.LENGTH_SHORT).show();
        }
    }

    public void launchSearch() {
        PackageManager pm = activity.getPackageManager();
        boolean isZiaSearchInstalled;

        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which sends the user straight to openInMarket.
            PackageInfo packageInfo = pm.getPackageInfo(ZIA_PACKAGE, 0);
            isZiaSearchInstalled = packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            openInMarket();
            return;
        }

        if (isZiaSearchInstalled) {
            try {
                // Concatenating with an empty string gives the zuid in decimal text, e.g. 12345
                // becomes "12345".
                String zuidParam = context.getCurrentUserZUID()+"";
                StringBuilder uri = new StringBuilder(SearchUris.SEARCH_URI_PREFIX);
                // Only the token is URL-encoded, e.g. "a b&c" becomes "a+b%26c"; the session and
                // its token must be non-null, since URLEncoder.encode rejects null.
                String token = URLEncoder.encode(context.getSession().getToken(), "UTF-8");
                uri.append(SearchUris.QUERY_PARAM)
                        .append(token)
                        .append("&")
                        .append(SearchUris.ZUID_PARAM)
                        .append(zuidParam)
                        .append("&")
                        .append(SearchUris.SERVICE_NAME_PARAM)
                        .append(context.getSourceAppName());
                Intent intent = new Intent(Intent.ACTION_SEARCH, Uri.parse(uri.toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Restricts queryIntentActivities to activities inside ZIA_PACKAGE.
                intent.setPackage(ZIA_PACKAGE);
                // MATCH_DEFAULT_ONLY keeps only activities that accept the DEFAULT category.
                List<ResolveInfo> appList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                // Starts the first signature-matching activity and returns; if the list is empty
                // or no entry matches, the method ends with nothing started and no toast shown.
                for (ResolveInfo resolveInfo : appList) {
                    if (appList.size() > 0) {
                        // Only hand the search over to an app signed with the same key
                        boolean isSameSignature = pm.checkSignatures(activity.getPackageName(), resolveInfo.activityInfo.applicationInfo.packageName)
                                == PackageManager.SIGNATURE_MATCH;
                        if (!isSameSignature) {
                            continue;
                        }
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        // An explicit component pins the intent to the very activity that passed
                        // the signature check.
                        intent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
                        activity.startActivity(intent);
                        return;
                    }
                }
            } catch (UnsupportedEncodingException e) {
                // Shows string2 as a toast when URLEncoder.encode throws.
                Toast.makeText(activity, ResourceIds.String.string2, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached only if getPackageInfo returned null without throwing.
            openInMarket();
        }
    }
}
