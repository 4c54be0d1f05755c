package app.chat;

import com.prisalin.teleply.ReadingDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.concurrent.locks.ReentrantLock;

public final class ReadingDatabaseCallback extends a4.i_2 {
    public final ReadingDatabase_Impl database;

    public ReadingDatabaseCallback(ReadingDatabase_Impl database) {
        // The first hash string is identical to the identity_hash value that a inserts into
        // room_master_table, so editing one literal without the other makes the two disagree.
        super(3, "18108055ab1d2443b06b163e2fb83bca", "137d945f5752484d9686227ca1c0a1e2");
        this.database = database;
    }

    // Creates all tables and records the schema identity hash.
    @Override
    public final void a(s4.a_2 db) {
        // The key columns are scope, device, app and chat for reading_position and chat_draft,
        // request alone for chat_submission, and those four plus kind for interaction_draft; g
        // expects exactly these keys. IF NOT EXISTS leaves a table that already exists untouched.
        t6.l_2.u(db, "CREATE TABLE IF NOT EXISTS `reading_position` (`scope` TEXT NOT NULL, `device` TEXT NOT NULL, `app` TEXT NOT NULL, `chat` TEXT NOT NULL, `message` TEXT NOT NULL, `offset` INTEGER NOT NULL, PRIMARY KEY(`scope`, `device`, `app`, `chat`))");
        t6.l_2.u(db, "CREATE TABLE IF NOT EXISTS `chat_draft` (`scope` TEXT NOT NULL, `device` TEXT NOT NULL, `app` TEXT NOT NULL, `chat` TEXT NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`scope`, `device`, `app`, `chat`))");
        t6.l_2.u(db, "CREATE TABLE IF NOT EXISTS `chat_submission` (`request` TEXT NOT NULL, `scope` TEXT NOT NULL, `device` TEXT NOT NULL, `app` TEXT NOT NULL, `chat` TEXT NOT NULL, `text` TEXT NOT NULL, `action` TEXT NOT NULL, `turn` TEXT NOT NULL, `body` TEXT NOT NULL, `label` TEXT NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`request`))");
        t6.l_2.u(db, "CREATE TABLE IF NOT EXISTS `interaction_draft` (`scope` TEXT NOT NULL, `device` TEXT NOT NULL, `app` TEXT NOT NULL, `chat` TEXT NOT NULL, `kind` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`scope`, `device`, `app`, `chat`, `kind`))");
        t6.l_2.u(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so a repeated call overwrites
        // the hash instead of failing on the primary key.
        t6.l_2.u(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18108055ab1d2443b06b163e2fb83bca')");
    }

    // Drops all tables.
    @Override
    public final void b(s4.a_2 db) {
        // Only the four data tables are dropped and room_master_table stays; IF EXISTS keeps each
        // drop from failing when its table is absent.
        t6.l_2.u(db, "DROP TABLE IF EXISTS `reading_position`");
        t6.l_2.u(db, "DROP TABLE IF EXISTS `chat_draft`");
        t6.l_2.u(db, "DROP TABLE IF EXISTS `chat_submission`");
        t6.l_2.u(db, "DROP TABLE IF EXISTS `interaction_draft`");
    }

    @Override
    public final void c(s4.a_2 db) {
    }

    // Prepares the modification log table unless the connection is read-only.
    @Override
    public final void d(s4.a_2 connection) {
        r5.k_2.f(connection, "connection");
        j4.g_2 invalidationTracker = database.d();
        j4.l0_2 tracker = invalidationTracker.b;
        // query_only is read first because every write below, including the log table rebuild and
        // the flag on observerState, is skipped on a read-only connection.
        s4.c_2 statement = connection.d0("PRAGMA query_only");
        boolean queryOnly;
        try {
            statement.V();
            queryOnly = statement.M();
        } catch (Throwable e) {
            // On failure the error is rethrown after the finally hands it to t6.d_2.q, so the
            // success-path call below is never reached and q runs exactly once on either path.
            try {
                throw e;
            } finally {
                t6.d_2.q(statement, e);
            }
        }
        t6.d_2.q(statement, null);
        if (!queryOnly) {
            t6.l_2.u(connection, "PRAGMA temp_store = MEMORY");
            t6.l_2.u(connection, "PRAGMA recursive_triggers = 1");
            // Dropping before CREATE IF NOT EXISTS means each pass ends with a freshly created,
            // empty log table rather than one holding earlier rows.
            t6.l_2.u(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            // When tracker.c is true the CREATE TEMP TABLE statement runs as written; otherwise it
            // first goes through z5.n_2.k together with "TEMP" and "", and the result is what
            // runs.
            if (tracker.c) {
                t6.l_2.u(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                t6.l_2.u(connection, z5.n_2.k("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
            }
            j4.k_2 observerState = tracker.g;
            ReentrantLock reentrantLock = observerState.a;
            // observerState.d is written under observerState's own lock, and unlock sits in
            // finally so the lock is released on every path.
            reentrantLock.lock();
            try {
                observerState.d = true;
            } finally {
                reentrantLock.unlock();
            }
        }
        synchronized (invalidationTracker.g) {
        }
    }

    @Override
    public final void e(s4.a_2 db) {
    }

    // Drops leftover FTS content sync triggers.
    @Override
    public final void f(s4.a_2 connection) {
        r5.k_2.f(connection, "connection");
        e5.b_2 triggerNames = t6.l_2.q();
        // All names are gathered and the statement is handed to t6.d_2.q before any DROP TRIGGER
        // runs, so nothing is dropped while the sqlite_master query is still being stepped.
        s4.c_2 statement = connection.d0("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.V()) {
                triggerNames.add(statement.o(0));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                t6.d_2.q(statement, e);
            }
        }
        t6.d_2.q(statement, null);
        ListIterator iterator = t6.l_2.l(triggerNames).listIterator(0);
        while (true) {
            d1.a0_2 names = (d1.a0_2) iterator;
            if (!names.hasNext()) {
                return;
            }
            String name = (String) names.next();
            // Each name is passed to z5.n_2.m with the room_fts_content_sync_ string and false;
            // only the names it accepts get a DROP TRIGGER, and all other triggers stay.
            if (z5.n_2.m(name, "room_fts_content_sync_", false)) {
                t6.l_2.u(connection, "DROP TRIGGER IF EXISTS ".concat(name));
            }
        }
    }

    // Checks that every table matches the expected schema.
    @Override
    public final j4.x_2 g(s4.a_2 db) {
        // Every column gets true as the third argument, matching NOT NULL on every column in a.
        // The fourth argument matches the column's place in that table's PRIMARY KEY (scope 1
        // through chat 4, kind 5, request 1) and is 0 outside the key. The map capacities equal
        // the column counts 6, 5, 11 and 6.
        HashMap map = new HashMap<>(6);
        map.put("scope", new o4.g_2("scope", "TEXT", true, 1, null, 1));
        map.put("device", new o4.g_2("device", "TEXT", true, 2, null, 1));
        map.put("app", new o4.g_2("app", "TEXT", true, 3, null, 1));
        map.put("chat", new o4.g_2("chat", "TEXT", true, 4, null, 1));
        map.put("message", new o4.g_2("message", "TEXT", true, 0, null, 1));
        map.put("offset", new o4.g_2("offset", "INTEGER", true, 0, null, 1));
        HashSet set = new HashSet<>(0);
        HashSet hashSet = new HashSet<>(0);
        o4.j_2 readingPosition = new o4.j_2("reading_position", map, set, hashSet);
        o4.j_2 readingPositionFound = o4.j_2.a(db, "reading_position");
        // Checks stop at the first mismatch, taking the tables in the order reading_position,
        // chat_draft, chat_submission, interaction_draft. The message names the table and entity
        // class, prints both descriptions, and is paired with false.
        if (!readingPosition.equals(readingPositionFound)) {
            return new j4.x_2("reading_position(com.prisalin.teleply.ReadingPosition).\n Expected:\n" + readingPosition + "\n Found:\n" + readingPositionFound, false);
        }
        HashMap map2 = new HashMap<>(5);
        map2.put("scope", new o4.g_2("scope", "TEXT", true, 1, null, 1));
        map2.put("device", new o4.g_2("device", "TEXT", true, 2, null, 1));
        map2.put("app", new o4.g_2("app", "TEXT", true, 3, null, 1));
        map2.put("chat", new o4.g_2("chat", "TEXT", true, 4, null, 1));
        map2.put("text", new o4.g_2("text", "TEXT", true, 0, null, 1));
        HashSet set2 = new HashSet<>(0);
        HashSet hashSet2 = new HashSet<>(0);
        o4.j_2 chatDraft = new o4.j_2("chat_draft", map2, set2, hashSet2);
        o4.j_2 chatDraftFound = o4.j_2.a(db, "chat_draft");
        if (!chatDraft.equals(chatDraftFound)) {
            return new j4.x_2("chat_draft(com.prisalin.teleply.ChatDraft).\n Expected:\n" + chatDraft + "\n Found:\n" + chatDraftFound, false);
        }
        HashMap map3 = new HashMap<>(11);
        map3.put("request", new o4.g_2("request", "TEXT", true, 1, null, 1));
        map3.put("scope", new o4.g_2("scope", "TEXT", true, 0, null, 1));
        map3.put("device", new o4.g_2("device", "TEXT", true, 0, null, 1));
        map3.put("app", new o4.g_2("app", "TEXT", true, 0, null, 1));
        map3.put("chat", new o4.g_2("chat", "TEXT", true, 0, null, 1));
        map3.put("text", new o4.g_2("text", "TEXT", true, 0, null, 1));
        map3.put("action", new o4.g_2("action", "TEXT", true, 0, null, 1));
        map3.put("turn", new o4.g_2("turn", "TEXT", true, 0, null, 1));
        map3.put("body", new o4.g_2("body", "TEXT", true, 0, null, 1));
        map3.put("label", new o4.g_2("label", "TEXT", true, 0, null, 1));
        map3.put("created", new o4.g_2("created", "INTEGER", true, 0, null, 1));
        HashSet set3 = new HashSet<>(0);
        HashSet hashSet3 = new HashSet<>(0);
        o4.j_2 chatSubmission = new o4.j_2("chat_submission", map3, set3, hashSet3);
        o4.j_2 chatSubmissionFound = o4.j_2.a(db, "chat_submission");
        if (!chatSubmission.equals(chatSubmissionFound)) {
            return new j4.x_2("chat_submission(com.prisalin.teleply.Submission).\n Expected:\n" + chatSubmission + "\n Found:\n" + chatSubmissionFound, false);
        }
        HashMap map4 = new HashMap<>(6);
        map4.put("scope", new o4.g_2("scope", "TEXT", true, 1, null, 1));
        map4.put("device", new o4.g_2("device", "TEXT", true, 2, null, 1));
        map4.put("app", new o4.g_2("app", "TEXT", true, 3, null, 1));
        map4.put("chat", new o4.g_2("chat", "TEXT", true, 4, null, 1));
        map4.put("kind", new o4.g_2("kind", "TEXT", true, 5, null, 1));
        map4.put("value", new o4.g_2("value", "TEXT", true, 0, null, 1));
        HashSet set4 = new HashSet<>(0);
        HashSet hashSet4 = new HashSet<>(0);
        o4.j_2 interactionDraft = new o4.j_2("interaction_draft", map4, set4, hashSet4);
        o4.j_2 interactionDraftFound = o4.j_2.a(db, "interaction_draft");
        if (!interactionDraft.equals(interactionDraftFound)) {
            return new j4.x_2("interaction_draft(com.prisalin.teleply.InteractionDraft).\n Expected:\n" + interactionDraft + "\n Found:\n" + interactionDraftFound, false);
        }
        // This is reached only when all four comparisons match, and the null message with true
        // marks success.
        return new j4.x_2((String) null, true);
    }
}
