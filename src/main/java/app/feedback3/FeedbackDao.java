package app.feedback3;

import java.util.List;

import persistence.Dao;
import persistence.Delete;
import persistence.Insert;
import persistence.Query2;
import persistence.Update;

import nullness.NonNull;
import nullness.Nullable;

@Dao
public interface FeedbackDao {

  /**
   * Returns the new rowid, which the database picks when the entity's rowId is 0.
   */
  @Insert
  long insertFeedback(@NonNull FeedbackEntity feedback);

  /**
   * At most ten rows are returned, in no set order, so callers see a partial view when more are
   * stored.
   */
  @Query2("SELECT * FROM FEEDBACKENTITY LIMIT 10")
  @NonNull
  List<FeedbackEntity> getAll();

  /**
   * Returns null when no row has this rowId.
   */
  @Query2("SELECT * FROM FEEDBACKENTITY WHERE rowId = :rowId")
  @Nullable
  FeedbackEntity getById(int rowId);

  @Update
  void updateFeedback(@NonNull FeedbackEntity feedback);

  @Delete
  void deleteFeedback(@NonNull FeedbackEntity feedback);

  /**
   * Deletes by id alone and does not touch AttachmentEntity rows for that feedback.
   */
  @Query2("DELETE FROM FEEDBACKENTITY where rowId = :rowId")
  void deleteById(int rowId);
}
