/*
 * ReadingDatabase as Room's generated implementation has it: Room.databaseBuilder finds this class
 * by name (the database class's name plus "_Impl"). The open delegate, ReadingDatabaseCallback,
 * creates, validates and opens the schema; the invalidation tracker watches the four tables, which
 * clearAllTables empties.
 */
package com.prisalin.teleply;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import app.chat.ReadingDatabaseCallback;
import app.chat.ReadingPositionDao;
import app.chat.ReadingPositionDao_Impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ReadingDatabase_Impl extends ReadingDatabase {
    private volatile ReadingPositionDao _readingPositionDao;

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        return new ReadingDatabaseCallback(this);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No table has a shadow (FTS) table and the database has no views.
        Map<String, String> shadowTables = new HashMap<>(0);
        Map<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "reading_position", "chat_draft", "chat_submission", "interaction_draft");
    }

    @Override
    public void clearAllTables() {
        // false: no table has foreign keys to defer.
        super.performClear(false, "reading_position", "chat_draft", "chat_submission", "interaction_draft");
    }

    @Override
    public ReadingPositionDao readingPositionDao() {
        if (_readingPositionDao != null) {
            return _readingPositionDao;
        }
        synchronized (this) {
            if (_readingPositionDao == null) {
                _readingPositionDao = new ReadingPositionDao_Impl(this);
            }
            return _readingPositionDao;
        }
    }
}
