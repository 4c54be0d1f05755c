/*
 * Install state that pairs a Release with a File and compares instances by both fields.
 */
package app.chat;

import java.io.File;
import java.util.Objects;

public final class Permission implements DownloadStatus
{
	public final ReleaseInfo release;
	public final File file;

	public Permission(ReleaseInfo release, File file)
	{
		this.release = release;
		this.file = file;
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof Permission))
		{
			return false;
		}
		Permission other = (Permission) o;
		if (!Objects.equals(release, other.release))
		{
			return false;
		}
		if (!Objects.equals(file, other.file))
		{
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		// Both fields must be non-null for hashCode, which calls hashCode on each directly; equals
		// accepts nulls through Objects.equals.
		int hash = release.hashCode() * 31;
		return file.hashCode() + hash;
	}

	@Override
	public final String toString()
	{
		return "Permission(release=" + release + ", file=" + file + ")";
	}
}
