/*
 * Declares the SQL operations on AttachmentEntity rows, each tied to a parent feedback through
 * feedbackRowId. It covers single and batch inserts, listing one feedback's attachments, update
 * and delete by entity, and two bulk deletes by feedback row id.
 */
package app.feedback3;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import androidx.annotation.NonNull;

/**
 * Room DAO for {@link AttachmentEntity} rows; its implementation is generated
 * from these annotations.
 */
@Dao
public interface AttachmentDao {

    @Insert
    void insertAttachment(@NonNull AttachmentEntity attachment);

    @Insert
    void insertAttachments(@NonNull java.util.List<AttachmentEntity> attachments);

    @Query("SELECT * FROM AttachmentEntity WHERE feedbackRowId = :feedbackRowid")
    @NonNull
    List<AttachmentEntity> getByFeedbackRowId(int feedbackRowid);

    @Update
    void updateAttachment(@NonNull AttachmentEntity attachment);

    @Delete
    void deleteAttachment(@NonNull AttachmentEntity attachment);

    /**
     * The cutoff is inclusive: counters of 3 or 4 are deleted, a counter of 2 is kept, and rows of
     * other feedback ids are never touched.
     */
    @Query("DELETE FROM AttachmentEntity WHERE feedbackRowId = :feedbackRowid AND syncFailedCounter >= 3")
    void deleteFailedForFeedback(int feedbackRowid);

    @Query("DELETE FROM AttachmentEntity where feedbackRowId =:feedbackRowId")
    void deleteByFeedbackRowId(int feedbackRowId);
}
