/*
 * Value type pairing a media URL with its request headers, with equality and hashing over both
 * fields. The constructor checks that url is non-null. equals and hashCode call methods on headers
 * directly, so they need headers to be non-null as well.
 */
package app.chat;

import intrinsics.Intrinsics;
import java.util.Map;

public final class MediaSource {
   public final String url;
   public final Object headers;

   public MediaSource(String url, Map headers) {
      Intrinsics.checkNotNullParameter(url, "url");
      this.url = url;
      this.headers = headers;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof MediaSource) {
            MediaSource source = (MediaSource)other;
            if (Intrinsics.areEqual(this.url, source.url) && this.headers.equals(source.headers)) {
               return true;
            }
         }

         return false;
      }
   }

   public final int hashCode() {
      return this.headers.hashCode() + this.url.hashCode() * 31;
   }

   public final String toString() {
      return "MediaSource(url=" + this.url + ", headers=" + this.headers + ")";
   }
}
