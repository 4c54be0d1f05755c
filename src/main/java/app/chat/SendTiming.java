/*
 * Value record of one send: request id, round-trip time in milliseconds, and an optional server
 * time. Equality and hashing use all three fields, and a null serverMs hashes as 0.
 */
package app.chat;

import java.util.Objects;

public final class SendTiming
{
	public final String requestId;
	public final long roundtripMs;
	public final Long serverMs;

	public SendTiming(String requestId, long roundtripMs, Long serverMs)
	{
		this.requestId = requestId;
		this.roundtripMs = roundtripMs;
		this.serverMs = serverMs;
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof SendTiming))
		{
			return false;
		}
		SendTiming other = (SendTiming) o;
		if (!Objects.equals(requestId, other.requestId))
		{
			return false;
		}
		if (roundtripMs != other.roundtripMs)
		{
			return false;
		}
		if (!Objects.equals(serverMs, other.serverMs))
		{
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		// requestId must be non-null here, because its hashCode is called directly, while equals
		// accepts null through Objects.equals.
		int hash = a1.c_2.c(requestId.hashCode() * 31, 31, roundtripMs);
		Long server = this.serverMs;
		return hash + (server == null ? 0 : server.hashCode());
	}

	@Override
	public final String toString()
	{
		return "SendTiming(requestId=" + requestId + ", roundtripMs=" + roundtripMs + ", serverMs=" + serverMs + ")";
	}
}
