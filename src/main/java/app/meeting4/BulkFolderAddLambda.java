/*
 * A coroutine body that adds each string in a list to one folder through the repository's
 * requestDao, with all the adds made inside a single requestDao transaction. create and invoke
 * copy the captured repository, list and folder id into a fresh instance tied to the given
 * continuation, and invoke runs it at once without using the scope. invokeSuspend opens the
 * transaction and hands addEntries to it as the body, then returns Unit without suspending.
 */
package app.meeting4;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * BulkFolderAddLambda - adds every entry to the folder inside one requestDao transaction.
 */
public final class BulkFolderAddLambda extends SuspendLambda implements Function2 {

    public final String folderId;
    public final List entries;
    public final MeetingRepository controller;

    public BulkFolderAddLambda(MeetingRepository host, List items, String id, Continuation next) {
        super(2, next);
        this.controller = host;
        this.entries = items;
        this.folderId = id;
    }

    /**
     * Transaction body: calls addEntry once per element, in list order, always with the same
     * folderId; the transaction argument is not read. An empty list adds nothing, and an element
     * that is not a String fails with ClassCastException when the loop reaches it.
     */
    public static final Unit addEntries(List list, MeetingRepository repository, String folderId, app.cash.sqldelight.TransactionWithoutReturn transaction) {
        for (String entry : (List<String>) list) {
            repository.requestDao.addEntry(folderId, entry);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object host, Continuation next) {
        return new BulkFolderAddLambda(this.controller, this.entries, this.folderId, next);
    }

    @Override
    public final Object invoke(Object host, Object next) {
        return ((BulkFolderAddLambda) this.create((CoroutineScope) host, (Continuation) next)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume carrying a failure is rethrown here, before any database work starts.
        ResultKt.throwOnFailure(input);
        MeetingRepository repository = this.controller;
        RequestDao requestDao = repository.requestDao;
        List items = this.entries;
        String id = this.folderId;
        // The repository, list and id are copied into locals so the transaction lambda captures
        // them rather than this instance; false is passed as the first transaction argument.
        requestDao.transaction(false, (Function1<app.cash.sqldelight.TransactionWithoutReturn, Unit>) transaction -> addEntries(items, repository, id, transaction));
        return Unit.INSTANCE;
    }

}
