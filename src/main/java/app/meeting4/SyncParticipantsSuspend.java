/*
 * Rewrites the grid and downstream video settings of one conference in one conferenceDao
 * transaction. The participants map runs from screen id keys to client-name values, and
 * invokeSuspend always passes grid page 1. syncParticipants first calls clearGridForOthers with
 * every map value. It then writes a grid stream for each entry whose value is not excluded, and
 * finally writes the quality and priority codes of each subscription by user id. invoke copies all
 * captured inputs into a fresh instance through create and runs the body at once.
 */
package app.meeting4;

import app.meeting3.VideoSubscription;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SyncParticipantsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository $repository;
    public final String $conferenceId;
    public final Map $participants;
    public final List $subscriptions;
    public final List $excludedUserIds;

    public SyncParticipantsSuspend(
        MeetingRepository repository,
        String conferenceId,
        Map participants,
        List subscriptions,
        List excludedUserIds,
        Continuation completion
    ) {
        super(2, completion);
        this.$repository = repository;
        this.$conferenceId = conferenceId;
        this.$participants = participants;
        this.$subscriptions = subscriptions;
        this.$excludedUserIds = excludedUserIds;
    }

    public static final Unit syncParticipants(
        MeetingRepository repository,
        String conferenceId,
        Map participants,
        int gridPageNumber,
        List subscriptions,
        List excludedUserIds,
        app.cash.sqldelight.TransactionWithoutReturn transaction
    ) {
        // Receives every value, excluded ones included, because this call runs before the
        // filtering below.
        repository.conferenceDao.clearGridForOthers(
            conferenceId, participants.values()
        );
        // The filter matches excludedUserIds against map values, not keys, and LinkedHashMap keeps
        // the map's own order for the writes. Example: {s1→alice, s2→bob} with excluded [bob]
        // writes only s1/alice.
        LinkedHashMap filtered = new LinkedHashMap();
        for (Map.Entry entry :
            (Set<Map.Entry>) participants.entrySet()) {
            if (!excludedUserIds.contains((String) entry.getValue())) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) filtered.entrySet()) {
            String screenId = (String) entry.getKey();
            String clientName = (String) entry.getValue();
            // The page number is widened from int to long for the DAO; the argument order is page,
            // screen id, conference id, client name.
            repository.conferenceDao.updateGridStream(
                (long) gridPageNumber, screenId, conferenceId, clientName
            );
        }
        for (VideoSubscription subscription :
            (List<VideoSubscription>) subscriptions) {
            // Writes the numeric codes of quality and priority, widened to long. Subscriptions are
            // applied in list order, so for a user listed twice the later entry's call runs last.
            repository.conferenceDao.updateDownstream(
                (long) subscription.getQuality().getCode(),
                (long) subscription.getPriority().getCode(),
                conferenceId,
                subscription.getUserId()
            );
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SyncParticipantsSuspend(
            this.$repository,
            this.$conferenceId,
            this.$participants,
            this.$subscriptions,
            this.$excludedUserIds,
            completion
        );
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SyncParticipantsSuspend) create(scope, (Continuation) completion))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MeetingRepository repository = this.$repository;
        repository.conferenceDao.transaction(false,
            (kotlin.jvm.functions.Function1<app.cash.sqldelight.TransactionWithoutReturn, Unit>) transaction -> syncParticipants(
                repository,
                this.$conferenceId,
                this.$participants,
                1,
                this.$subscriptions,
                this.$excludedUserIds,
                transaction
            ));
        return Unit.INSTANCE;
    }
}
