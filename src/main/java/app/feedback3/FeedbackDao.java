/*
 * Declares the operations on FeedbackEntity rows keyed by rowId: an insert that returns the new
 * row id, a read of at most ten rows, a lookup by id that may yield null, and update or delete by
 * entity or by id.
 */
package app.feedback3;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Dao
public interface FeedbackDao {

  @Insert
  long insertFeedback(@NonNull FeedbackEntity feedback);

  @Query("SELECT * FROM FEEDBACKENTITY LIMIT 10")
  @NonNull
  List<FeedbackEntity> getAll();

  @Query("SELECT * FROM FEEDBACKENTITY WHERE rowId = :rowId")
  @Nullable
  FeedbackEntity getById(int rowId);

  @Update
  void updateFeedback(@NonNull FeedbackEntity feedback);

  @Delete
  void deleteFeedback(@NonNull FeedbackEntity feedback);

  @Query("DELETE FROM FEEDBACKENTITY where rowId = :rowId")
  void deleteById(int rowId);
}
