/*
 * Gives typed access to the views of the qaFragment layout. inflate inflates the layout and passes
 * the root to bind. bind looks up nineteen child views by id one after another and stops at the
 * first one missing, throwing an exception that names it. Otherwise it builds the binding with the
 * root cast to ConstraintLayout. Each field is final and set once in the constructor, so a binding
 * stays tied to the view tree it was built from; a fresh inflation needs a fresh binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.util.CircleImageView;

public final class QaFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by both getRoot and getRootLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Declared as TextView, so bind requires the view with id btnSend to be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox checkboxAnonymous;

  @NonNull
  public final TextInputEditText etQuestion;

  @NonNull
  public final FloatingActionButton fabScroll;

  @NonNull
  public final ConstraintLayout llAskQuestion;

  @NonNull
  public final ProgressBar loader;

  /**
   * Filled from the view whose id is noQuestionView, not from an id that matches this field name.
   */
  @NonNull
  public final LinearLayoutCompat llNoQuestion;

  @NonNull
  public final ProgressBar pbSubmitQuestion;

  /**
   * bind requires the view with id profileImage to be a CircleImageView, or the assignment there
   * fails.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextView qaContent;

  @NonNull
  public final ConstraintLayout questionList;

  @NonNull
  public final SwitchCompat questionSwitch;

  @NonNull
  public final ConstraintLayout questionUpdatedView;

  @NonNull
  public final RecyclerView questionsRecycler;

  @NonNull
  public final TextView tvNoQuestionTitle;

  @NonNull
  public final TextView tvNoQuestions;

  @NonNull
  public final AppCompatButton viewQa;

  /**
   * bind passes the arguments by position, so this order must match the call in bind exactly. The
   * noQuestionView argument fills the llNoQuestion field.
   */
  public QaFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSend,
      @NonNull CardView cardView, @NonNull CheckBox checkboxAnonymous,
      @NonNull TextInputEditText etQuestion, @NonNull FloatingActionButton fabScroll,
      @NonNull ConstraintLayout llAskQuestion, @NonNull ProgressBar loader,
      @NonNull LinearLayoutCompat noQuestionView, @NonNull ProgressBar pbSubmitQuestion,
      @NonNull CircleImageView profileImage, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull TextView qaContent, @NonNull ConstraintLayout questionList,
      @NonNull SwitchCompat questionSwitch, @NonNull ConstraintLayout questionUpdatedView,
      @NonNull RecyclerView questionsRecycler, @NonNull TextView tvNoQuestionTitle,
      @NonNull TextView tvNoQuestions, @NonNull AppCompatButton viewQa) {
    this.rootLayout = rootView;
    this.btnSend = btnSend;
    this.cardView = cardView;
    this.checkboxAnonymous = checkboxAnonymous;
    this.etQuestion = etQuestion;
    this.fabScroll = fabScroll;
    this.llAskQuestion = llAskQuestion;
    this.loader = loader;
    this.llNoQuestion = noQuestionView;
    this.pbSubmitQuestion = pbSubmitQuestion;
    this.profileImage = profileImage;
    this.pullToRefresh = pullToRefresh;
    this.qaContent = qaContent;
    this.questionList = questionList;
    this.questionSwitch = questionSwitch;
    this.questionUpdatedView = questionUpdatedView;
    this.questionsRecycler = questionsRecycler;
    this.tvNoQuestionTitle = tvNoQuestionTitle;
    this.tvNoQuestions = tvNoQuestions;
    this.viewQa = viewQa;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static QaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than parent, which is what
    // bind must receive. Any given parent still supplies the root's layout params.
    View root = inflater.inflate(AppResources.LayoutIds.qaFragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. The view is added only after inflation, so the root that bind
      // gets is unchanged.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return below and reaches the error path, with
    // id set to the view that was not found.
    missingId: {
      id = AppResources.ViewIds.btnSend;
      // The generic result is cast to the declared type at this assignment. A view of another
      // class under this id therefore raises ClassCastException, not the missing-view error.
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.checkboxAnonymous;
      CheckBox checkboxAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAnonymous == null) {
        break missingId;
      }

      id = AppResources.ViewIds.etQuestion;
      TextInputEditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = AppResources.ViewIds.fabScroll;
      FloatingActionButton fabScroll = ViewBindings.findChildViewById(rootView, id);
      if (fabScroll == null) {
        break missingId;
      }

      id = AppResources.ViewIds.llAskQuestion;
      ConstraintLayout llAskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llAskQuestion == null) {
        break missingId;
      }

      id = AppResources.ViewIds.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = AppResources.ViewIds.noQuestionView;
      // The local and the field are both named llNoQuestion while the id is noQuestionView.
      // Searching the layout for an id matching the field name finds nothing.
      LinearLayoutCompat llNoQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llNoQuestion == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbSubmitQuestion;
      ProgressBar pbSubmitQuestion = ViewBindings.findChildViewById(rootView, id);
      if (pbSubmitQuestion == null) {
        break missingId;
      }

      id = AppResources.ViewIds.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pullToRefresh;
      // The lookup only needs a view with this id; its position inside the tree does not matter.
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = AppResources.ViewIds.qaContent;
      TextView qaContent = ViewBindings.findChildViewById(rootView, id);
      if (qaContent == null) {
        break missingId;
      }

      id = AppResources.ViewIds.questionList;
      ConstraintLayout questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.questionSwitch;
      SwitchCompat questionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (questionSwitch == null) {
        break missingId;
      }

      id = AppResources.ViewIds.questionUpdatedView;
      ConstraintLayout questionUpdatedView = ViewBindings.findChildViewById(rootView, id);
      if (questionUpdatedView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.questionsRecycler;
      // The order of these lookups decides which id is reported when more than one view is
      // missing.
      RecyclerView questionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (questionsRecycler == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvNoQuestionTitle;
      TextView tvNoQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoQuestionTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvNoQuestions;
      TextView tvNoQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoQuestions == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewQa;
      AppCompatButton viewQa = ViewBindings.findChildViewById(rootView, id);
      if (viewQa == null) {
        break missingId;
      }

      // Reached only once all nineteen lookups returned views. The cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new QaFragmentBinding((ConstraintLayout) rootView, btnSend, cardView, checkboxAnonymous,
          etQuestion, fabScroll, llAskQuestion, loader, llNoQuestion, pbSubmitQuestion,
          profileImage, pullToRefresh, qaContent, questionList, questionSwitch,
          questionUpdatedView, questionsRecycler, tvNoQuestionTitle, tvNoQuestions, viewQa);
    }
    // getResourceName converts the failing int id into its full resource name, and throws
    // Resources.NotFoundException if the id has no entry. With several views missing, only the
    // first in lookup order is reported, so fixing one can reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
