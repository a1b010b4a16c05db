/*
 * Hosts the feedback and bug-report screens, choosing the starting fragment from the intent's
 * "type" extra and keeping all state in the single shared SupportModel.Holder.instance. onCreate
 * resets that model unless "isAlreadyPresent" is set, points its activity field at this instance,
 * resolves colors and toolbar tint, then picks the starting page. Image picks (request 1, launched
 * after request 101) and account picks (request 23) are written back into the same model. finish
 * and onDestroy clear the model's dialog and activity references, and the screen closes rather
 * than rebuilds on an orientation change or a state restore.
 */
package com.zoho.zanalytics;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.lib.analytics.BugReportFragment;
import app.lib.analytics.ColorRes;
import app.lib.analytics.ColorTint;
import app.lib.analytics.FeedbackFragment;
import app.lib.analytics.IdRes;
import app.lib.analytics.LayoutRes;
import app.lib.analytics.SentimentFragment;
import app.lib.analytics.StringRes;
import app.lib.analytics.SupportModel;
import app.lib.analytics.SupportUtils;
import app.lib.analytics.ThemeAttr;
import app.lib.analytics.databinding.SupportBinding;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import l0.b.k.h;
import l0.m.g;
import l0.p.d.b0;
import l0.p.d.r;

public class SupportActivity extends h{
    /**
     * Created only for a type 0 intent in onCreate; while it is set, a denied permission under
     * request 101 finishes the screen.
     */
    public BugReportFragment bugReportFragment;
    public FeedbackFragment feedbackFragment;
    public SentimentFragment sentimentFragment;
    public SupportBinding binding;
    /**
     * Baseline stored at the end of onCreate; onConfigurationChanged finishes the activity when a
     * new configuration differs from it.
     */
    public int orientation;

    /**
     * Runs onBackPressed first, so the model's back navigation happens before the base W0 result
     * is returned.
     */
    @Override
    public boolean W0() {
        onBackPressed();
        return super.W0();
    }

    /**
     * Dismisses the shared model's dialog if it is still showing and clears both dialog
     * references, so the model keeps no dialog from this screen after it closes.
     */
    @Override
    public void finish() {
        SupportModel model = SupportModel.Holder.instance;

        if (model.dialog != null && model.dialog.isShowing()) {
            SupportUtils.dismissDialog(model.dialog);
            model.dialog = null;
            model.dialogView = null;
        }
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 101 opens the image chooser under request 1 on any result code, with multiple
        // selection allowed.
        if (requestCode == 101) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            Intent chooser = Intent.createChooser(intent, "Select Picture");
            // getClass() has no effect beyond throwing a NullPointerException if the shared
            // instance is null; its result is unused.
            SupportModel.Holder.instance.getClass();
            startActivityForResult(chooser, 1);
        }
        SupportModel.Holder.instance.getClass();
        if (requestCode == 1) {
            if (data != null) {
                SupportModel model = SupportModel.Holder.instance;
                // At most five attachments are kept: a multi-select adds items until the count
                // reaches five and drops the rest, e.g. 3 existing plus 4 picked adds only 2. The
                // limit toast appears only when five already exist.
                if (model.attachments.size() < 5) {
                    // A single pick arrives through getData with no clip data; several picks
                    // arrive as clip items.
                    if (data.getClipData() == null) {
                        model.addAttachment(data.getData());
                    } else {
                        for (int index = 0; index < data.getClipData().getItemCount(); index++) {
                            if (model.attachments.size() < 5)
                                model.addAttachment(data.getClipData().getItemAt(index).getUri());
                            else
                                break;
                        }
                    }
                } else {
                    Toast.makeText(model.activity, model.activity.getResources().getString(StringRes.zanalytics_attachment_limit_exceeded), Toast.LENGTH_SHORT).show();
                }
                // Redraws the attachment list for every non-null result, including when the limit
                // was already reached.
                model.refreshAttachments(model.activity.binding.attachmentContainer);
            }
        }

        SupportModel.Holder.instance.getClass();
        // Request 23 brings back the chosen account name.
        if (requestCode == 23) {
            SupportModel model = SupportModel.Holder.instance;
            if(resultCode == Activity.RESULT_OK){
             ColorTint.log(data.getStringExtra("authAccount"));
                String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                // An account already in the list is just selected, leaving selectedAccountIndex as
                // it was.
                if (model.accounts.contains(accountName)) {
                    model.formBinding.accountSpinner.setSelection(model.accounts.indexOf(accountName));
                } else {
                    // A new name is inserted just before the current last entry so that entry
                    // stays last, e.g. [a, b, x] becomes [a, b, c, x]; accounts must be non-empty,
                    // since inserting at index -1 throws.
                    model.accounts.add(model.accounts.size() - 1, accountName);
                    model.accountAdapter.notifyDataSetChanged();
                    int position = model.accountAdapter.getPosition(accountName);
                    model.formBinding.accountSpinner.setSelection(position);
                    model.selectedAccountIndex = model.accounts.indexOf(accountName);
                }
                // Any successful pick, new or existing, turns account inclusion back on.
                model.includeAccount = true;
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Cancelling puts the spinner back on the last stored selection.
                model.formBinding.accountSpinner.setSelection(model.selectedAccountIndex);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Reads whichever fragment currently fills the sentiment_frame container.
        Fragment fragment = M0().I(IdRes.sentiment_frame);
        // A sentiment screen always steps back through the model; a bug report steps back only
        // while canNavigateBack is true, otherwise j_3.a() runs.
        if ((fragment instanceof SentimentFragment) || (fragment instanceof BugReportFragment && SupportModel.Holder.instance.canNavigateBack)) {
            SupportModel.Holder.instance.navigateBack();
        } else {
            j_3.a();
        }
        // Reset after every press, so the false value set for a type 0 launch affects only the
        // first back press.
        SupportModel.Holder.instance.canNavigateBack = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SupportModel model = SupportModel.Holder.instance;
        // Any orientation change closes the screen instead of rebuilding it.
        if(orientation != newConfig.orientation){
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // -1 means no custom theme; the theme has to be applied before super.onCreate so the views
        // are created with it.
        if (SupportModel.Holder.instance.themeId != -1)
                setTheme(SupportModel.Holder.instance.themeId);
        super.onCreate(savedInstanceState);
        binding = (SupportBinding) g.e(this, LayoutRes.support_layout);

        // Fragments are added only on a fresh start, so a recreated activity does not put a second
        // fragment into the same container.
        if(savedInstanceState == null){
            Intent intent = getIntent();
            SupportModel.Holder.instance.getClass();
            // A missing "type" defaults to 1 (feedback); any value other than 0 or 1 adds no
            // fragment.
            int fragType = intent.getIntExtra("type", 1);
            switch (fragType) {
                case 0: // Bug Report
                    bugReportFragment = new BugReportFragment();
                    r supportFraManager = M0();
                    if (supportFraManager == null)
                        throw new NullPointerException();
                    b0 transaction = new l0.p.d.a(supportFraManager);
                    transaction.n(IdRes.sentiment_frame, bugReportFragment, null);
                    transaction.h();
                    break;
                case 1: // Feedback
                    feedbackFragment = new FeedbackFragment();
                    supportFraManager = M0();
                    if (supportFraManager == null)
                        throw new NullPointerException();
                    transaction = new l0.p.d.a(supportFraManager);
                    transaction.n(IdRes.sentiment_frame, feedbackFragment, null);
                    transaction.h();
                    break;
            }
        }
        // Unless the caller marks the screen as already present, every per-session field of the
        // shared model is reset, discarding earlier attachments, accounts, screenshots and text.
        if(!getIntent().getBooleanExtra("isAlreadyPresent", false)){
            SupportModel model = SupportModel.Holder.instance;
            model.pageIndex = 0;
            model.screenshotIndex = 0;
            model.isFirstPage = true;
            model.isEdited = false;
            model.isSubmitting = false;
            model.description = "";
            model.attachments = new ArrayList<>();
            model.accounts = new ArrayList<>();
            model.selectedAccountIndex = 0;
            model.accountAdapter = null;
            model.deviceInfo = SupportUtils.loadDeviceInfo();
            model.user = SupportUtils.currentUser;
            model.userMessage = "";
            model.canNavigateBack = true;
            model.includeAccount = true;
            model.attachScreenshot = true;
            model.attachLogs = true;
            model.invokedByUser = false;
            model.blurFactor = 0.6f;
            model.initiatedWithId = false;
            // Each reset creates a fresh single-thread executor, so this session's background
            // tasks run one at a time in submission order.
            model.executor = Executors.newSingleThreadExecutor();
            model.currentTask = null;
            model.dialog = null;
            model.dialogView = null;
            model.screenshots = new ArrayList<>();
        }
        // Must be set before the code below, which reaches resources, theme and binding through
        // model.activity.
        SupportModel.Holder.instance.activity = this;
        // Without custom colors the built-in color resources are used; with them, the three fields
        // hold resource ids on entry and are replaced in place by their resolved colors.
        if(!SupportModel.Holder.instance.useCustomColors){
            SupportModel.Holder.instance.backgroundColor = SupportModel.Holder.instance.activity.getResources().getColor(ColorRes.janalytics_wite);
            SupportModel.Holder.instance.textColor = SupportModel.Holder.instance.activity.getResources().getColor(ColorRes.janalytics_black);
            SupportModel.Holder.instance.borderColor = SupportModel.Holder.instance.activity.getResources().getColor(ColorRes.janalytics_border_color);
        }else {
            // A failed lookup is swallowed, leaving earlier fields resolved and the remaining ones
            // still holding their ids.
            try {
                SupportModel.Holder.instance.backgroundColor = SupportModel.Holder.instance.activity.getResources().getColor(SupportModel.Holder.instance.backgroundColor);
                SupportModel.Holder.instance.textColor = SupportModel.Holder.instance.activity.getResources().getColor(SupportModel.Holder.instance.textColor);
                SupportModel.Holder.instance.borderColor = SupportModel.Holder.instance.activity.getResources().getColor(SupportModel.Holder.instance.borderColor);
            }catch (Exception e){}
        }
        X0(binding.toolbar);
        binding.setModel(SupportModel.Holder.instance);
        // Get theme colors to toolbar background and its tools
        if (SupportModel.Holder.instance.themeId != -1) {
            // With a custom theme the toolbar background takes colorPrimary and the title and
            // three icons take toolsColor; without one the layout's own colors stay.
            TypedValue tv = new TypedValue();
            SupportModel.Holder.instance.activity.getTheme().resolveAttribute(ThemeAttr.colorPrimary, tv, true);
            SupportModel.Holder.instance.activity.binding.toolbar.setBackgroundColor(tv.data);
            tv = new TypedValue();
            SupportModel.Holder.instance.activity.getTheme().resolveAttribute(ThemeAttr.toolsColor, tv, true);
            SupportModel.Holder.instance.activity.binding.title.setTextColor(tv.data);
            SupportModel.Holder.instance.activity.binding.firstIcon.setColorFilter(tv.data);
            SupportModel.Holder.instance.activity.binding.secondIcon.setColorFilter(tv.data);
            SupportModel.Holder.instance.activity.binding.thirdIcon.setColorFilter(tv.data);
        }

        // source defaults to 0 and type to 1 when absent; screen may be null.
        SupportModel.Holder.instance.source = SupportModel.Holder.instance.activity.getIntent().getIntExtra("source", 0);
        SupportModel.Holder.instance.type = SupportModel.Holder.instance.activity.getIntent().getIntExtra("type", 1);
        SupportModel.Holder.instance.screen = SupportModel.Holder.instance.activity.getIntent().getStringExtra("screen");

        // Type 0 opens page 1, sets the bug-report title and blocks the first back press; type 1
        // opens page 0 with the feedback title; other values leave page and title unchanged.
        switch (SupportModel.Holder.instance.type) {
            case 0: // Bug Report
                SupportModel.Holder.instance.setPage(1);
                SupportModel.Holder.instance.canNavigateBack =false;
                SupportModel.Holder.instance.activity.binding.title.setText(SupportModel.Holder.instance.activity.getResources().getString(StringRes.zanalytics_feedback_navbar_title_reportbug));
                break;

            case 1: // Feedback
                SupportModel.Holder.instance.setPage(0);
                SupportModel.Holder.instance.activity.binding.title.setText(SupportModel.Holder.instance.activity.getResources().getString(StringRes.zanalytics_feedback_navbar_title_feedback));
                break;

            default:
        }

        if(SupportModel.Holder.instance.activity.S0() != null) {
            SupportModel.Holder.instance.activity.S0().o(true);
            SupportModel.Holder.instance.activity.S0().q(true);
        }
        // Get theme colors to toolbar navigationIcon
        if (SupportModel.Holder.instance.themeId != -1) {
            // The navigation icon gets the same toolsColor tint, guarded because the toolbar may
            // have no icon.
            TypedValue tv = new TypedValue();
            SupportModel.Holder.instance.activity.getTheme().resolveAttribute(ThemeAttr.toolsColor, tv, true);
            if(SupportModel.Holder.instance.activity.binding.toolbar.getNavigationIcon() != null) {
                SupportModel.Holder.instance.activity.binding.toolbar.getNavigationIcon().setColorFilter(tv.data, PorterDuff.Mode.SRC_ATOP);
            }
        }
        ColorTint.applyTint(SupportModel.Holder.instance.activity);

        orientation = getResources().getConfiguration().orientation;
    }

    @Override
    public void onDestroy() {
        // Clears the shared reference only if it still points here, so a newer instance that has
        // already replaced it keeps its reference.
        if (SupportModel.Holder.instance.activity == this) {
            SupportModel.Holder.instance.activity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Under request 101, each denied entry finishes the screen while a bug report fragment
        // exists, so finish can run more than once; granted entries and other request codes do
        // nothing.
        if (requestCode == 101) {
            int index = 0, length = permissions.length;
            while (index < length) {
                String permission = permissions[index];
                if (grantResults[index] == PackageManager.PERMISSION_DENIED && bugReportFragment != null) {
                    finish();
                }
                index++;
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        finish();
    }

}
