/*
 * Immutable value that pairs a device list with an email, compares both fields through r5.k_2.b,
 * combines both hashes, and prints both fields.
 */
package app.chat;

import java.util.List;

public final class Account {
    public final List devices;
    public final String email;

    public Account(List list, String str) {
        this.devices = list;
        this.email = str;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Account)) return false;
        Account account = (Account) other;
        if (!r5.k_2.b(this.devices, account.devices)) return false;
        if (!r5.k_2.b(this.email, account.email)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the devices hash times 31 plus the email hash; for example, hashes 1 and 2
        // give 33.
        int result = this.devices.hashCode();
        return (result * 31) + this.email.hashCode();
    }

    @Override
    public String toString() {
        return "Account(devices=" + this.devices + ", email=" + this.email + ")";
    }
}
