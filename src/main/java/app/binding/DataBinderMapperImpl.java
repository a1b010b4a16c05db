/*
 * Maps a layout resource id to a new binding built over the given root view by testing the id
 * against each known layout in turn. Every binding gets null as its binding component and the
 * caller's root. The first matching test wins. A layout id that is not listed yields null, so
 * callers must check the result.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.R;

/**
 * The app's layout-id -> binding table: builds the binding of a data-binding layout from its root view;
 * a layout without one gives null.
 */
public final class DataBinderMapperImpl {
    private DataBinderMapperImpl() {
    }

    /**
     * Each call builds a fresh binding and nothing is cached, so two calls on one root give two
     * bindings over the same views.
     */
    public static ViewDataBinding getDataBinder(View root, int layoutId) {
        // Both layouts get the same binding class, which looks up the same view ids in either one.
        if (layoutId == R.layout.join_splash || layoutId == R.layout.activity_webinar_launch) {
            return new JoinSplashBindingImpl(null, root);
        }
        if (layoutId == R.layout.join_meeting) {
            return new MeetingLoginBinding(null, root);
        }
        if (layoutId == R.layout.feedback) {
            return new FeedbackBinding2(null, root);
        }
        if (layoutId == R.layout.fragment_invite) {
            return new InviteBindingImpl(null, root);
        }
        if (layoutId == R.layout.player_activity) {
            return new PlayerActivityBindingImpl(null, root);
        }
        if (layoutId == R.layout.poll_item) {
            return new QuestionDetailBinding(null, root);
        }
        if (layoutId == R.layout.radio_option) {
            return new RadioButtonBinding(null, root);
        }
        if (layoutId == R.layout.checkable_item) {
            return new CheckableItemBinding(null, root);
        }
        if (layoutId == R.layout.main_activity) {
            return new ActionsBinding(null, root);
        }
        if (layoutId == R.layout.meeting_poll) {
            return new MeetingPollBindingImpl(null, root);
        }
        if (layoutId == R.layout.poll_detail) {
            return new PollDetailBindingImpl(null, root);
        }
        if (layoutId == R.layout.polls_fragment) {
            return new PollsFragmentImpl(null, root);
        }
        if (layoutId == R.layout.poll_results) {
            return new MeetingInfoBinding3(null, root);
        }
        if (layoutId == R.layout.poll_option) {
            return new LoadingDataBinding(null, root);
        }
        if (layoutId == R.layout.review_rating) {
            return new RatingFeedbackBinding(null, root);
        }
        if (layoutId == R.layout.rating) {
            return new ProgressStatusBinding(null, root);
        }
        if (layoutId == R.layout.participant_item) {
            return new ParticipantViewBinding(null, root);
        }
        if (layoutId == R.layout.attendees) {
            return new ChatMessageBinding(null, root);
        }
        if (layoutId == R.layout.tabbed_pager) {
            return new TabsBinding(null, root);
        }
        if (layoutId == R.layout.attendee_item) {
            return new AttendeeItemBinding2(null, root);
        }
        if (layoutId == R.layout.about) {
            return new AboutBindingImpl(null, root);
        }
        if (layoutId == R.layout.answer_item) {
            return new DetailsRowBinding(null, root);
        }
        // Reached for every layout not tested above, including any layout that has no branch here.
        return null;
    }
}
