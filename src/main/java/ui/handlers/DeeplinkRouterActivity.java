/*
 * Routes a link this activity was opened with to the matching screen, then finishes. onCreate
 * matches the URI path against fixed strings: join and meeting or webinar start paths open
 * JoinMeetingDeeplinkActivity, and registration or webinar-join paths open
 * WebinarJoinDeeplinkActivity. Any other path, or none, falls through to a short-URL check that
 * picks ShortenURLDeeplinkActivity or else opens the link through AppUtils.showUrl. Each forwarded
 * intent carries the whole URI as a string under the extra key incomingIntent.
 */
package ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.util3.AppUtils;

import com.zoho.meeting.R;
import com.zoho.meeting.view.activity.JoinMeetingDeeplinkActivity;
import com.zoho.meeting.view.activity.ShortenURLDeeplinkActivity;
import com.zoho.meeting.view.activity.WebinarJoinDeeplinkActivity;

import ixvatra.LinkProvider;

import androidx.annotation.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class DeeplinkRouterActivity extends AppCompatActivity {
   public static final int $stable = 8;

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent incomingIntent = this.getIntent();
      // With no intent or no data URI, none of the branches run and the activity does not call
      // finish.
      if (incomingIntent != null && incomingIntent.getData() != null) {
         Uri data = incomingIntent.getData();
         String path;
         if (data != null) {
            path = data.getPath();
         } else {
            path = null;
         }

         // Matching is exact and case-sensitive on the path alone, so host and query are ignored:
         // any URI whose path is /meeting/join goes to the join screen. A trailing slash such as
         // /join/ does not match and falls through to the short-URL check.
         if (path != null) {
            switch (path) {
               case "/join":
               case "/meeting/join":
               case "/meeting/login/join.jsp":
               case "/meeting/meeting-start":
               case "/meeting-start":
               case "/meeting/webinar-start":
               case "/webinar-start":
                  Intent joinIntent = new Intent(this, JoinMeetingDeeplinkActivity.class);
                  joinIntent.putExtra("incomingIntent", String.valueOf(incomingIntent.getData()));
                  this.startActivity(joinIntent);
                  // return skips the short-URL check below, so a matched path is never also opened
                  // in the browser.
                  this.finish();
                  return;
               case "/meeting/register/join":
               case "/meeting/directRegistration":
               case "/meeting/joinWebinar":
                  Intent webinarIntent = new Intent(this, WebinarJoinDeeplinkActivity.class);
                  webinarIntent.putExtra("incomingIntent", String.valueOf(incomingIntent.getData()));
                  this.startActivity(webinarIntent);
                  this.finish();
                  return;
               default:
            }
         }

         // The whole URI string is checked here, not just the path.
         if (LinkProvider.INSTANCE.isShortUrl(String.valueOf(data))) {
            Intent shortUrlIntent = new Intent(this, ShortenURLDeeplinkActivity.class);
            shortUrlIntent.putExtra("incomingIntent", String.valueOf(incomingIntent.getData()));
            this.startActivity(shortUrlIntent);
            // The short-URL branch finishes this activity; the browser fallback below does too.
            this.finish();
         } else {
            try {
               AppUtils.INSTANCE.showUrl(String.valueOf(incomingIntent.getData()), this);
            } catch (Exception e) {
               Toast.makeText(this.getApplicationContext(), R.string.link_open_error, Toast.LENGTH_LONG).show();
            }
            this.finish();
         }
      }

   }
}
