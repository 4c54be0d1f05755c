/*
 * Holds an immutable set of capability flags for a chat agent: twenty-one plain booleans, a
 * nullable skills flag, three lists (settings, sendModes, statuses) and a fork flag. An instance
 * can come from three places. The full constructor takes every value as given. The short
 * constructor starts from all-on defaults and clears flags by bitmask. copy mixes a source
 * instance with new values, chosen by another bitmask. equals, hashCode and toString cover every
 * field in declaration order, so instances built by different paths compare equal whenever all
 * their values match. Adding a field means updating all three, both constructors and copy.
 */
package app.chat;

import app.util.CommonUtils;
import java.util.List;

public final class AgentCapabilities {
    public final boolean list;
    public final boolean read;
    public final boolean search;
    public final boolean open;
    public final boolean stop;
    public final boolean queue;
    public final boolean steer;
    public final boolean approve;
    public final boolean answer;
    public final boolean create;
    public final boolean createProjectless;
    public final boolean createPermission;
    public final boolean createPermissionOptions;
    public final boolean createAttachments;
    public final boolean archive;
    public final boolean restore;
    public final boolean delete;
    public final boolean usage;
    public final boolean waiting;
    public final boolean attachments;
    public final boolean slashCommands;
    /**
     * Nullable, so it carries a third state besides true and false; the short constructor always
     * leaves it null, and hashCode counts a null as 0 rather than calling into it.
     */
    public final Boolean skills;
    /**
     * The lists are stored by reference, since the full constructor assigns them directly, so a
     * caller that later mutates its list changes what this instance reports and its hash.
     */
    public final List settings;
    public final List sendModes;
    public final List statuses;
    public final boolean fork;

    // A set bit in mask turns the matching capability off; unset bits keep the default or the given value.
    public AgentCapabilities(boolean queue, boolean createProjectless, boolean createPermission, boolean delete, boolean usage, List settings, List sendModes, List statuses, int mask) {
        // list and read are always true and fork always false, because bits 1 and 2 are never
        // tested and fork has no bit. skills is always null and statuses is passed straight
        // through, so bits 2097152 and 16777216 have no effect here. A cleared settings or
        // sendModes slot gets d5.EmptyList.d instead of the caller's list. Example: mask 36 (4 |
        // 32) gives search false and queue false even when queue is true, with every other flag
        // true or as given.
        this(true, true, (mask & 4) == 0, (mask & 8) == 0, (mask & 16) == 0, (mask & 32) == 0 ? queue : false, (mask & 64) == 0, (mask & 128) == 0, (mask & 256) == 0, (mask & 512) == 0, (mask & 1024) == 0 ? createProjectless : false, (mask & 2048) == 0 ? createPermission : false, (mask & 4096) == 0, (mask & 8192) == 0, (mask & 16384) == 0, (mask & 32768) == 0, (mask & 65536) == 0 ? delete : false, (mask & 131072) == 0 ? usage : false, (mask & 262144) == 0, (mask & 524288) == 0, (mask & 1048576) == 0, null, (mask & 4194304) == 0 ? settings : d5.EmptyList.d, (mask & 8388608) == 0 ? sendModes : d5.EmptyList.d, statuses, false);
    }

    /**
     * Uses the opposite convention from the short constructor: a set bit keeps the source's value
     * and a clear bit takes the argument. Example: mask 33 (1 | 32) keeps source.list and
     * source.queue and takes every other masked field from the arguments. Bit values follow field
     * order, so bit 1 is list and bit 16777216 is statuses.
     */
    public static AgentCapabilities copy(AgentCapabilities source, boolean list, boolean read, boolean search, boolean open, boolean stop, boolean queue, boolean steer, boolean approve, boolean answer, boolean create, boolean createProjectless, boolean createPermission, boolean archive, boolean restore, boolean delete, boolean usage, boolean waiting, boolean attachments, boolean slashCommands, Boolean skills, List settings, List sendModes, List statuses, boolean fork, int mask) {
        boolean listValue = (mask & 1) != 0 ? source.list : list;
        boolean readValue = (mask & 2) != 0 ? source.read : read;
        boolean searchValue = (mask & 4) != 0 ? source.search : search;
        boolean openValue = (mask & 8) != 0 ? source.open : open;
        boolean stopValue = (mask & 16) != 0 ? source.stop : stop;
        boolean queueValue = (mask & 32) != 0 ? source.queue : queue;
        boolean steerValue = (mask & 64) != 0 ? source.steer : steer;
        boolean approveValue = (mask & 128) != 0 ? source.approve : approve;
        boolean answerValue = (mask & 256) != 0 ? source.answer : answer;
        boolean createValue = (mask & 512) != 0 ? source.create : create;
        boolean createProjectlessValue = (mask & 1024) != 0 ? source.createProjectless : createProjectless;
        boolean createPermissionValue = (mask & 2048) != 0 ? source.createPermission : createPermission;
        // createPermissionOptions and createAttachments always come from source: there are no
        // arguments for them and bits 4096 and 8192 are never consulted, so copy cannot change
        // these two.
        boolean createPermissionOptionsValue = source.createPermissionOptions;
        boolean createAttachmentsValue = source.createAttachments;
        boolean archiveValue = (mask & 16384) != 0 ? source.archive : archive;
        boolean restoreValue = (mask & 32768) != 0 ? source.restore : restore;
        boolean deleteValue = (mask & 65536) != 0 ? source.delete : delete;
        boolean usageValue = (mask & 131072) != 0 ? source.usage : usage;
        boolean waitingValue = (mask & 262144) != 0 ? source.waiting : waiting;
        boolean attachmentsValue = (mask & 524288) != 0 ? source.attachments : attachments;
        boolean slashCommandsValue = (mask & 1048576) != 0 ? source.slashCommands : slashCommands;
        Boolean skillsValue = (mask & 2097152) != 0 ? source.skills : skills;
        List settingsValue = (mask & 4194304) != 0 ? source.settings : settings;
        List sendModesValue = (mask & 8388608) != 0 ? source.sendModes : sendModes;
        List statusesValue = (mask & 16777216) != 0 ? source.statuses : statuses;
        // All three resolved lists, statuses included, go through r5.Intrinsics.f before
        // construction, whichever side of the mask they came from.
        r5.Intrinsics.f(settingsValue, "settings");
        r5.Intrinsics.f(sendModesValue, "sendModes");
        r5.Intrinsics.f(statusesValue, "statuses");
        // fork always comes from the argument, as no mask bit selects source.fork.
        return new AgentCapabilities(listValue, readValue, searchValue, openValue, stopValue, queueValue, steerValue, approveValue, answerValue, createValue, createProjectlessValue, createPermissionValue, createPermissionOptionsValue, createAttachmentsValue, archiveValue, restoreValue, deleteValue, usageValue, waitingValue, attachmentsValue, slashCommandsValue, skillsValue, settingsValue, sendModesValue, statusesValue, fork);
    }

    public final boolean getCreateProjectless() {
        return this.createProjectless;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AgentCapabilities) {
            AgentCapabilities agentCapabilities = (AgentCapabilities) obj;
            // Booleans are compared with ==, while the nullable skills and the three lists go
            // through r5.Intrinsics.b. Every field takes part, so two instances differing only in
            // fork are unequal.
            return this.list == agentCapabilities.list && this.read == agentCapabilities.read && this.search == agentCapabilities.search && this.open == agentCapabilities.open && this.stop == agentCapabilities.stop && this.queue == agentCapabilities.queue && this.steer == agentCapabilities.steer && this.approve == agentCapabilities.approve && this.answer == agentCapabilities.answer && this.create == agentCapabilities.create && this.createProjectless == agentCapabilities.createProjectless && this.createPermission == agentCapabilities.createPermission && this.createPermissionOptions == agentCapabilities.createPermissionOptions && this.createAttachments == agentCapabilities.createAttachments && this.archive == agentCapabilities.archive && this.restore == agentCapabilities.restore && this.delete == agentCapabilities.delete && this.usage == agentCapabilities.usage && this.waiting == agentCapabilities.waiting && this.attachments == agentCapabilities.attachments && this.slashCommands == agentCapabilities.slashCommands && r5.Intrinsics.b(this.skills, agentCapabilities.skills) && r5.Intrinsics.b(this.settings, agentCapabilities.settings) && r5.Intrinsics.b(this.sendModes, agentCapabilities.sendModes) && r5.Intrinsics.b(this.statuses, agentCapabilities.statuses) && this.fork == agentCapabilities.fork;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashBoolean;
        // The hash is seeded with list's hash times 31. Each remaining boolean is then folded in
        // through CommonUtils.hashBoolean with multiplier 31, in the same order equals compares
        // them.
        hashBoolean = CommonUtils.hashBoolean(Boolean.hashCode(this.list) * 31, 31, this.read);
        hashBoolean = CommonUtils.hashBoolean(hashBoolean, 31, this.search);
        hashBoolean = CommonUtils.hashBoolean(hashBoolean, 31, this.open);
        hashBoolean = CommonUtils.hashBoolean(hashBoolean, 31, this.stop);
        hashBoolean = CommonUtils.hashBoolean(hashBoolean, 31, this.queue);
        hashBoolean = CommonUtils.hashBoolean(hashBoolean, 31, this.steer);
        hashBoolean = CommonUtils.hashBoolean(hashBoolean, 31, this.approve);
        hashBoolean = CommonUtils.hashBoolean(hashBoolean, 31, this.answer);
        hashBoolean = CommonUtils.hashBoolean(hashBoolean, 31, this.create);
        hashBoolean = CommonUtils.hashBoolean(hashBoolean, 31, this.createProjectless);
        hashBoolean = CommonUtils.hashBoolean(hashBoolean, 31, this.createPermission);
        hashBoolean = CommonUtils.hashBoolean(hashBoolean, 31, this.createPermissionOptions);
        hashBoolean = CommonUtils.hashBoolean(hashBoolean, 31, this.createAttachments);
        hashBoolean = CommonUtils.hashBoolean(hashBoolean, 31, this.archive);
        hashBoolean = CommonUtils.hashBoolean(hashBoolean, 31, this.restore);
        hashBoolean = CommonUtils.hashBoolean(hashBoolean, 31, this.delete);
        hashBoolean = CommonUtils.hashBoolean(hashBoolean, 31, this.usage);
        hashBoolean = CommonUtils.hashBoolean(hashBoolean, 31, this.waiting);
        hashBoolean = CommonUtils.hashBoolean(hashBoolean, 31, this.attachments);
        hashBoolean = CommonUtils.hashBoolean(hashBoolean, 31, this.slashCommands);
        Boolean bool = this.skills;
        // A null skills adds 0 before the running value is multiplied by 31. The three lists are
        // folded in through r5.i_2.a in the order settings, sendModes, statuses, and fork's hash
        // is added last without another multiplier. Keep this set of fields in step with equals.
        return Boolean.hashCode(this.fork) + r5.i_2.a(this.statuses, r5.i_2.a(this.sendModes, r5.i_2.a(this.settings, (hashBoolean + (bool == null ? 0 : bool.hashCode())) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The create fields are labelled new, newProjectless, newPermission, newPermissionOptions
        // and newAttachments rather than by their field names, which matters when searching logged
        // output.
        StringBuilder sb = new StringBuilder("AgentCapabilities(list=");
        sb.append(this.list);
        sb.append(", read=");
        sb.append(this.read);
        sb.append(", search=");
        sb.append(this.search);
        sb.append(", open=");
        sb.append(this.open);
        sb.append(", stop=");
        sb.append(this.stop);
        sb.append(", queue=");
        sb.append(this.queue);
        sb.append(", steer=");
        sb.append(this.steer);
        sb.append(", approve=");
        sb.append(this.approve);
        sb.append(", answer=");
        sb.append(this.answer);
        sb.append(", new=");
        sb.append(this.create);
        sb.append(", newProjectless=");
        sb.append(this.createProjectless);
        sb.append(", newPermission=");
        sb.append(this.createPermission);
        sb.append(", newPermissionOptions=");
        sb.append(this.createPermissionOptions);
        sb.append(", newAttachments=");
        sb.append(this.createAttachments);
        sb.append(", archive=");
        sb.append(this.archive);
        sb.append(", restore=");
        sb.append(this.restore);
        sb.append(", delete=");
        sb.append(this.delete);
        sb.append(", usage=");
        sb.append(this.usage);
        sb.append(", waiting=");
        sb.append(this.waiting);
        sb.append(", attachments=");
        sb.append(this.attachments);
        sb.append(", slashCommands=");
        sb.append(this.slashCommands);
        sb.append(", skills=");
        sb.append(this.skills);
        sb.append(", settings=");
        sb.append(this.settings);
        sb.append(", sendModes=");
        sb.append(this.sendModes);
        sb.append(", statuses=");
        sb.append(this.statuses);
        sb.append(", fork=");
        sb.append(this.fork);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Every field is assigned exactly as passed, with no defaults or masks; both the short
     * constructor and copy finish by calling this one.
     */
    public AgentCapabilities(boolean list, boolean read, boolean search, boolean open, boolean stop, boolean queue, boolean steer, boolean approve, boolean answer, boolean create, boolean createProjectless, boolean createPermission, boolean createPermissionOptions, boolean createAttachments, boolean archive, boolean restore, boolean delete, boolean usage, boolean waiting, boolean attachments, boolean slashCommands, Boolean skills, List settings, List sendModes, List statuses, boolean fork) {
        r5.Intrinsics.f(settings, "settings");
        r5.Intrinsics.f(sendModes, "sendModes");
        this.list = list;
        this.read = read;
        this.search = search;
        this.open = open;
        this.stop = stop;
        this.queue = queue;
        this.steer = steer;
        this.approve = approve;
        this.answer = answer;
        this.create = create;
        this.createProjectless = createProjectless;
        this.createPermission = createPermission;
        this.createPermissionOptions = createPermissionOptions;
        this.createAttachments = createAttachments;
        this.archive = archive;
        this.restore = restore;
        this.delete = delete;
        this.usage = usage;
        this.waiting = waiting;
        this.attachments = attachments;
        this.slashCommands = slashCommands;
        this.skills = skills;
        this.settings = settings;
        this.sendModes = sendModes;
        this.statuses = statuses;
        this.fork = fork;
    }
}
