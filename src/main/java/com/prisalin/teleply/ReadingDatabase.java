/*
 * The app's local Room database (version 3): reading positions, unsent chat drafts, submissions
 * waiting for the relay and the interaction drafts (keyed by kind) such as a device's source list.
 * Its one DAO is readingPositionDao (reading_position); ChatRepository2, DraftCache, ChatQueryMapper and RemoveItemsAction run their
 * SQL on its connections through Room's performSuspending. ReadingDatabase_Impl is what
 * Room.databaseBuilder instantiates for it; its open delegate is ReadingDatabaseCallback.
 */
package com.prisalin.teleply;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.chat.ChatDraft;
import app.chat.InteractionDraft;
import app.chat.ReadingPosition;
import app.chat.ReadingPositionDao;
import app.chat.Submission;

@Database(entities = {ReadingPosition.class, ChatDraft.class, Submission.class, InteractionDraft.class}, version = 3, exportSchema = false)
public abstract class ReadingDatabase extends RoomDatabase {
    /** The reading_position table: where each chat was left reading. */
    public abstract ReadingPositionDao readingPositionDao();
}
