/*
 * Describes one chat agent as an immutable value and turns it into a display name. The constructor
 * only checks the id for null. copy$default derives a variant that keeps the identity, order,
 * protocol and behaviour fields while letting callers replace selected visual fields and
 * capabilities. localizedName picks a string for a locale with two fallbacks. equals, hashCode and
 * toString all cover the same twelve fields, so two instances are equal only when every field
 * matches.
 */
package app.chat;

import java.util.Locale;

import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import text.BlankChecks;
import text.StringMatcher;

public final class AgentInfo {
    /** 智能体标识。 */
    public final String agentId;
    /** 显示名（中/英）。UI 按当前语言取一项。 */
    public final AgentName name;
    /** 展示顺序。 */
    public final int order;
    /** 颜色。 */
    public final String color;
    /** 深色背景下的色。 */
    public final String colorDark;
    /** 角标底色。 */
    public final String badgeColor;
    /** 图标。 */
    public final AgentIcon icon;
    /** 是否为旧版。 */
    public final boolean legacy;
    /** 最低协议版本。 */
    public final int minProtocol;
    /** 智能体能力。 */
    public final AgentCapabilities caps;
    /** 智能体参数。 */
    public final AgentParams params;
    /** 智能体界面。 */
    public final AgentUi ui;

    /**
     * Only the id is checked for null; every other argument is stored exactly as given.
     */
    public AgentInfo(String id, AgentName name, int order, String color, String colorDark, String badgeColor, AgentIcon icon, boolean legacy, int minProtocol, AgentCapabilities caps, AgentParams params, AgentUi ui) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.agentId = id;
        this.name = name;
        this.order = order;
        this.color = color;
        this.colorDark = colorDark;
        this.badgeColor = badgeColor;
        this.icon = icon;
        this.legacy = legacy;
        this.minProtocol = minProtocol;
        this.caps = caps;
        this.params = params;
        this.ui = ui;
    }

    /**
     * For each of name, color, colorDark, badgeColor, icon and caps, a set bit in changeMask keeps
     * the source's value and a clear bit takes the argument. Id, order, legacy, minProtocol,
     * params and ui always come from the source. Example: changeMask 514 (2 | 512) with a new
     * color returns a copy with the original name and caps but the new color.
     */
    public static AgentInfo copy$default(AgentInfo agentInfo, AgentName name, String color, String colorDark, String badgeColor, AgentIcon icon, AgentCapabilities caps, int changeMask) {
        String agentId = agentInfo.agentId;
        if ((changeMask & 2) != 0) {
            name = agentInfo.name;
        }
        int order = agentInfo.order;
        if ((changeMask & 8) != 0) {
            color = agentInfo.color;
        }
        if ((changeMask & 16) != 0) {
            colorDark = agentInfo.colorDark;
        }
        if ((changeMask & 32) != 0) {
            badgeColor = agentInfo.badgeColor;
        }
        if ((changeMask & 64) != 0) {
            icon = agentInfo.icon;
        }
        boolean b = agentInfo.legacy;
        int i = agentInfo.minProtocol;
        if ((changeMask & 512) != 0) {
            caps = agentInfo.caps;
        }
        AgentParams params = agentInfo.params;
        AgentUi ui = agentInfo.ui;
        Intrinsics.checkNotNullParameter(agentId, "id");
        return new AgentInfo(agentId, name, order, color, colorDark, badgeColor, icon, b, i, caps, params, ui);
    }

    /**
     * Uses Chinese first when StringMatcher.matches reports that the locale's language matches
     * "zh", and English first otherwise. It then falls back to the other language and finally to
     * agentId. Example: language "zh" with zh blank and en "Helper" returns "Helper"; if both are
     * blank it returns agentId.
     */
    public final String localizedName(Locale locale) {
        String lang = locale.getLanguage();
        String en = this.name.en;
        String zh = this.name.zh;
        boolean isZh = StringMatcher.matches(lang, "zh");
        String primary = isZh ? zh : en;
        String fallback = isZh ? en : zh;
        if (BlankChecks.isBlank(primary)) primary = fallback;
        // This last step means a name is still shown when both translations are blank.
        if (BlankChecks.isBlank(primary)) primary = this.agentId;
        return primary;
    }

    @Override public String toString() { return "AgentInfo(id=" + this.agentId + ", name=" + this.name + ", order=" + this.order + ", color=" + this.color + ", colorDark=" + this.colorDark + ", badgeColor=" + this.badgeColor + ", icon=" + this.icon + ", legacy=" + this.legacy + ", minProtocol=" + this.minProtocol + ", caps=" + this.caps + ", params=" + this.params + ", ui=" + this.ui + ")"; }
    /**
     * Starts from agentId's hash and folds each later field in with a multiply by 31 at every
     * step. It uses the same fields, in the same order, as equals, so equal instances get equal
     * hashes.
     */
    @Override public int hashCode() { int i = this.agentId.hashCode() * 31; int i1 = (this.name.hashCode() + i) * 31; int d = CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashInt(this.order, i1, 31), 31, this.color), 31, this.colorDark), 31, this.badgeColor); int f = CommonUtils.hashBoolean((this.icon.hashCode() + d) * 31, 31, this.legacy); int b = CommonUtils.hashInt(this.minProtocol, f, 31); int i2 = (this.caps.hashCode() + b) * 31; int i3 = (this.params.hashCode() + i2) * 31; return this.ui.hashCode() + i3; }
    /**
     * Ints and booleans are compared by value and references through Intrinsics.areEqual, which
     * treats two nulls as equal.
     */
    @Override public boolean equals(Object other) { if (this == other) return true; if (!(other instanceof AgentInfo)) return false; AgentInfo o = (AgentInfo) other; return Intrinsics.areEqual(this.agentId, o.agentId) && Intrinsics.areEqual(this.name, o.name) && this.order == o.order && Intrinsics.areEqual(this.color, o.color) && Intrinsics.areEqual(this.colorDark, o.colorDark) && Intrinsics.areEqual(this.badgeColor, o.badgeColor) && Intrinsics.areEqual(this.icon, o.icon) && this.legacy == o.legacy && this.minProtocol == o.minProtocol && Intrinsics.areEqual(this.caps, o.caps) && Intrinsics.areEqual(this.params, o.params) && Intrinsics.areEqual(this.ui, o.ui); }
}
