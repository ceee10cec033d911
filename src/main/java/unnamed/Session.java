/*
 * Holds a mutable set of session settings (name, token, region, port, host, owner, retry count,
 * mode and an active flag) plus one nested Endpoint value, all read and written through plain
 * getters and setters. Equality and hashing cover every stored field, and Session equality hands
 * the nested value to Endpoint.equals, so two sessions match only when their endpoints also match
 * field by field. No setter checks or normalises its input, so nulls, negatives and empty strings
 * are stored as given. Each method reads the system clock before and after its work and prints to
 * standard output only when the elapsed milliseconds exceed a fixed constant. The toString methods
 * build text by alternating decoded separators with field values.
 */
package unnamed;

import java.util.Arrays;

/**
 * Session is not final and exposes canEqual, so a subclass that adds state can override canEqual
 * to keep equals symmetric between itself and plain Session instances.
 */
public class Session {
   /**
    * The six String fields stay null until their setters run; equals treats two nulls as equal,
    * and hashCode folds in 43 for a null.
    */
   private String name;
   private String token;
   private String region;
   /**
    * This port is independent of Endpoint's own port field, and equals checks the two separately.
    */
   private int port;
   /**
    * Held by reference: setEndpoint stores the caller's object and getEndpoint hands the same
    * object back. Mutating it through any reference therefore changes this session's equality and
    * hash.
    */
   private Session.Endpoint endpoint;
   private String host;
   private String owner;
   /**
    * hasNoRetries reports true only when this is exactly 0, so a negative value stored through
    * setRetryCount counts as having retries.
    */
   private int retryCount;
   private String mode;
   /**
    * The explicit false matches the default for a boolean field; hashCode folds in 97 for false
    * and 79 for true.
    */
   private boolean active = false;

   /**
    * Stores the reference as given, null included; equals compares tokens with String.equals, so
    * differences in case or whitespace make two sessions unequal.
    */
   public void setToken(final String token) {
      long starttime = System.currentTimeMillis(); this.token = token;
   // The elapsed time here spans only one field assignment, and the print below fires only when it
   // exceeds the fixed constant; the stored value does not depend on this branch. The same pattern
   // wraps every method in the file.
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
   }

   /**
    * Returns the stored Endpoint itself, not a copy, so changes the caller makes go straight into
    * this session's state.
    */
   public Session.Endpoint getEndpoint() {
      long starttime = System.currentTimeMillis(); Session.Endpoint value = this.endpoint;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

      return value;
   }

   public void setOwner(final String owner) {
      long starttime = System.currentTimeMillis(); this.owner = owner;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
   }

   /**
    * Accepts any value, null included, with no format check.
    */
   public void setRegion(final String region) {
      long starttime = System.currentTimeMillis(); this.region = region;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
   }

   /**
    * Checks the cheap cases first: identity, then type, then canEqual from the other side, then
    * the three primitive fields retryCount, port and active, then the seven reference fields in
    * the order token, host, name, region, mode, owner and endpoint. The first mismatch returns
    * false, and true is returned only after all ten fields agree. The field list must stay in step
    * with hashCode, or equal sessions could hash differently.
    */
   public boolean equals(final Object o) {
      long starttime = System.currentTimeMillis(); if (o == this) {
         // Every return path repeats the elapsed-time check before it returns, so the boolean
         // result never depends on it.
         final long endTime  = System. currentTimeMillis( ) - starttime;
         if (endTime >1716205787254L ) {
                  System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
         return true;
      } else if (!(o instanceof Session)) {
         final long endTime  = System. currentTimeMillis( ) - starttime;
         if (endTime >1716205787254L ) {
                  System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
         return false;
      } else {
         // The cast cannot fail because the instanceof test above already returned false for
         // anything that is not a Session, null included.
         Session other = (Session)o;
         // Asking the other object, not this one, lets a subclass that overrides canEqual refuse
         // to equal a plain Session, so a.equals(b) and b.equals(a) give the same answer.
         if (!other.canEqual(this)) {
            final long endTime  = System. currentTimeMillis( ) - starttime;
            if (endTime >1716205787254L ) {
                     System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
            return false;
         } else if (this.getRetryCount() != other.getRetryCount()) {
            final long endTime  = System. currentTimeMillis( ) - starttime;
            if (endTime >1716205787254L ) {
                     System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
            return false;
         } else if (this.getPort() != other.getPort()) {
            final long endTime  = System. currentTimeMillis( ) - starttime;
            if (endTime >1716205787254L ) {
                     System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
            return false;
         } else if (this.isActive() != other.isActive()) {
            final long endTime  = System. currentTimeMillis( ) - starttime;
            if (endTime >1716205787254L ) {
                     System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
            return false;
         } else {
            String this$token = this.getToken();
            String other$token = other.getToken();
            // Null-aware comparison: two null tokens fall through as equal, one null and one
            // non-null returns false, and otherwise String.equals decides. Host, name, region,
            // mode and owner below repeat the same three cases.
            if (this$token == null) {
               if (other$token != null) {
                  final long endTime  = System. currentTimeMillis( ) - starttime;
                  if (endTime >1716205787254L ) {
                           System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
                  return false;
               }
            } else if (!this$token.equals(other$token)) {
               final long endTime  = System. currentTimeMillis( ) - starttime;
               if (endTime >1716205787254L ) {
                        System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
               return false;
            }

            String this$host = this.getHost();
            String other$host = other.getHost();
            if (this$host == null) {
               if (other$host != null) {
                  final long endTime  = System. currentTimeMillis( ) - starttime;
                  if (endTime >1716205787254L ) {
                           System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
                  return false;
               }
            } else if (!this$host.equals(other$host)) {
               final long endTime  = System. currentTimeMillis( ) - starttime;
               if (endTime >1716205787254L ) {
                        System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
               return false;
            }

            String this$name = this.getName();
            String other$name = other.getName();
            if (this$name == null) {
               if (other$name != null) {
                  final long endTime  = System. currentTimeMillis( ) - starttime;
                  if (endTime >1716205787254L ) {
                           System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
                  return false;
               }
            } else if (!this$name.equals(other$name)) {
               final long endTime  = System. currentTimeMillis( ) - starttime;
               if (endTime >1716205787254L ) {
                        System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
               return false;
            }

            String this$region = this.getRegion();
            String other$region = other.getRegion();
            if (this$region == null) {
               if (other$region != null) {
                  final long endTime  = System. currentTimeMillis( ) - starttime;
                  if (endTime >1716205787254L ) {
                           System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
                  return false;
               }
            } else if (!this$region.equals(other$region)) {
               final long endTime  = System. currentTimeMillis( ) - starttime;
               if (endTime >1716205787254L ) {
                        System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
               return false;
            }

            String this$mode = this.getMode();
            String other$mode = other.getMode();
            if (this$mode == null) {
               if (other$mode != null) {
                  final long endTime  = System. currentTimeMillis( ) - starttime;
                  if (endTime >1716205787254L ) {
                           System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
                  return false;
               }
            } else if (!this$mode.equals(other$mode)) {
               final long endTime  = System. currentTimeMillis( ) - starttime;
               if (endTime >1716205787254L ) {
                        System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
               return false;
            }

            String this$owner = this.getOwner();
            String other$owner = other.getOwner();
            if (this$owner == null) {
               if (other$owner != null) {
                  final long endTime  = System. currentTimeMillis( ) - starttime;
                  if (endTime >1716205787254L ) {
                           System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
                  return false;
               }
            } else if (!this$owner.equals(other$owner)) {
               final long endTime  = System. currentTimeMillis( ) - starttime;
               if (endTime >1716205787254L ) {
                        System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
               return false;
            }

            // A non-null endpoint is compared with Endpoint.equals, which checks port, every
            // String field and the tags array element by element, so two distinct Endpoint objects
            // with the same contents count as equal.
            Session.Endpoint this$endpoint = this.getEndpoint();
            Session.Endpoint other$endpoint = other.getEndpoint();
            if (this$endpoint == null) {
               if (other$endpoint != null) {
                  final long endTime  = System. currentTimeMillis( ) - starttime;
                  if (endTime >1716205787254L ) {
                           System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
                  return false;
               }
            } else if (!this$endpoint.equals(other$endpoint)) {
               final long endTime  = System. currentTimeMillis( ) - starttime;
               if (endTime >1716205787254L ) {
                        System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
               return false;
            }

            // Reached only when all ten fields have matched.
            long breakintime = System.currentTimeMillis() - starttime;
            if (breakintime > 1716205787254L) {
               System.out.println( breakintime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
         }
      }
   }

   /**
    * True for any Session or subclass instance and false for null, because instanceof is false for
    * null.
    */
   public boolean canEqual(final Object other) {
      long starttime = System.currentTimeMillis(); boolean result = other instanceof Session;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
      return result;
   }

   /**
    * Folds the same ten fields that equals compares, so equal sessions always produce equal
    * hashes. Starting from 1, each step multiplies by 59 and adds one field's part, and int
    * arithmetic wraps silently on overflow. Example with retryCount 0, port 0 and active false:
    * 1*59+0=59, 59*59+0=3481, 3481*59+97=205476; a null token then gives 205476*59+43=12123127.
    */
   public int hashCode() {
      long starttime = System.currentTimeMillis();
      int result = 1;
      result = result * 59 + this.getRetryCount();
      result = result * 59 + this.getPort();
      // True adds 79 and false adds 97, so two sessions that differ only in active get different
      // contributions here.
      result = result * 59 + (this.isActive() ? 79 : 97);
      String $token = this.getToken();
      // A null field adds the constant 43 instead of calling hashCode, which would throw a
      // NullPointerException on null.
      result = result * 59 + ($token == null ? 43 : $token.hashCode());
      String $host = this.getHost();
      result = result * 59 + ($host == null ? 43 : $host.hashCode());
      String $name = this.getName();
      result = result * 59 + ($name == null ? 43 : $name.hashCode());
      String $region = this.getRegion();
      result = result * 59 + ($region == null ? 43 : $region.hashCode());
      String $mode = this.getMode();
      result = result * 59 + ($mode == null ? 43 : $mode.hashCode());
      String $owner = this.getOwner();
      result = result * 59 + ($owner == null ? 43 : $owner.hashCode());
      Session.Endpoint $endpoint = this.getEndpoint();
      // This part comes from Endpoint.hashCode on the shared Endpoint, so changing that Endpoint
      // after this session is placed in a hash-based collection changes this session's hash as
      // well.
      result = result * 59 + ($endpoint == null ? 43 : $endpoint.hashCode());
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

      return result;
   }

   public boolean isActive() {
      long starttime = System.currentTimeMillis(); boolean value = this.active;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

      return value;
   }

   public String getRegion() {
      long starttime = System.currentTimeMillis(); String value = this.region;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

      return value;
   }

   /**
    * Any int is accepted, including negative values and values above the usual port range.
    */
   public void setPort(final int port) {
      long starttime = System.currentTimeMillis(); this.port = port;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
   }

   public String getHost() {
      long starttime = System.currentTimeMillis(); String value = this.host;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

      return value;
   }

   public String getName() {
      long starttime = System.currentTimeMillis(); String value = this.name;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

      return value;
   }

   public void setHost(final String host) {
      long starttime = System.currentTimeMillis(); this.host = host;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
   }

   public int getPort() {
      long starttime = System.currentTimeMillis(); int value = this.port;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

      return value;
   }

   /**
    * Null is allowed; equals and hashCode both handle a null endpoint.
    */
   public void setEndpoint(final Session.Endpoint endpoint) {
      long starttime = System.currentTimeMillis(); this.endpoint = endpoint;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
   }

   /**
    * Computed from retryCount on every call rather than stored, so it always reflects the latest
    * setRetryCount.
    */
   public boolean hasNoRetries() {
      long starttime = System.currentTimeMillis(); boolean value = this.retryCount == 0;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

      return value;
   }

   public void setMode(final String mode) {
      long starttime = System.currentTimeMillis(); this.mode = mode;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
   }

   public String getOwner() {
      long starttime = System.currentTimeMillis(); String value = this.owner;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

      return value;
   }

   /**
    * Changing this flag changes both equals and hashCode, so a session used as a key in a
    * hash-based collection should not be toggled while it is stored there.
    */
   public void setActive(final boolean active) {
      long starttime = System.currentTimeMillis(); this.active = active;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
   }

   public String getToken() {
      long starttime = System.currentTimeMillis(); String value = this.token;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

      return value;
   }

   public String getMode() {
      long starttime = System.currentTimeMillis(); String value = this.mode;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

      return value;
   }

   public void setName(final String name) {
      long starttime = System.currentTimeMillis(); this.name = name;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
   }

   public int getRetryCount() {
      long starttime = System.currentTimeMillis(); int value = this.retryCount;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

      return value;
   }

   /**
    * No range check: zero, negative and very large counts are all stored as given.
    */
   public void setRetryCount(final int retryCount) {
      long starttime = System.currentTimeMillis(); this.retryCount = retryCount;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
   }

   /**
    * Interleaves decoded separator strings with field values in the order retryCount, token, host,
    * port, name, region, mode, owner, endpoint, active. String concatenation renders a null field
    * as the text null, and the endpoint adds its own toString output.
    */
   public String toString() {
      long starttime = System.currentTimeMillis(); String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRetryCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getToken() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHost() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPort() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRegion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOwner() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEndpoint() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isActive() + StringDecoder.decode(new byte[]{}, new byte[]{}) ;
   final long endTime  = System. currentTimeMillis( ) - starttime;
   if (endTime >1716205787254L ) {
            System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

      return text;
   }

   /**
    * A static nested class, so it holds no reference to an enclosing Session and can be built on
    * its own. Because it is final, no subclass can exist, and its equals needs no canEqual step.
    */
   public static final class Endpoint {
      private String path;
      /**
       * Independent of the enclosing Session's port; the two values can differ.
       */
      private int port;
      private String protocol;
      private String label;
      private String name;
      /**
       * The array reference is stored and returned as is. Equality, hashing and text all use the
       * Arrays deep helpers, so two distinct arrays with the same elements in the same order count
       * as equal.
       */
      private String[] tags;
      private String host;
      private String scheme;

      /**
       * Stores the caller's array without copying it; changing its elements afterwards changes
       * this Endpoint's equality and hash.
       */
      public void setTags(final String[] tags) {
         long starttime = System.currentTimeMillis(); this.tags = tags;
      final long endTime  = System. currentTimeMillis( ) - starttime;
      if (endTime >1716205787253L ) {
               System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
      }

      public void setPath(final String path) {
         long starttime = System.currentTimeMillis(); this.path = path;
      final long endTime  = System. currentTimeMillis( ) - starttime;
      if (endTime >1716205787253L ) {
               System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
      }

      public void setProtocol(final String protocol) {
         long starttime = System.currentTimeMillis(); this.protocol = protocol;
      final long endTime  = System. currentTimeMillis( ) - starttime;
      if (endTime >1716205787253L ) {
               System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
      }

      public void setName(final String name) {
         long starttime = System.currentTimeMillis(); this.name = name;
      final long endTime  = System. currentTimeMillis( ) - starttime;
      if (endTime >1716205787253L ) {
               System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
      }

      public void setHost(final String host) {
         long starttime = System.currentTimeMillis(); this.host = host;
      final long endTime  = System. currentTimeMillis( ) - starttime;
      if (endTime >1716205787253L ) {
               System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
      }

      public String getPath() {
         long starttime = System.currentTimeMillis(); String value = this.path;
      final long endTime  = System. currentTimeMillis( ) - starttime;
      if (endTime >1716205787253L ) {
               System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

         return value;
      }

      public int getPort() {
         long starttime = System.currentTimeMillis(); int value = this.port;
      final long endTime  = System. currentTimeMillis( ) - starttime;
      if (endTime >1716205787253L ) {
               System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

         return value;
      }

      public String getProtocol() {
         long starttime = System.currentTimeMillis(); String value = this.protocol;
      final long endTime  = System. currentTimeMillis( ) - starttime;
      if (endTime >1716205787253L ) {
               System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

         return value;
      }

      public String getLabel() {
         long starttime = System.currentTimeMillis(); String value = this.label;
      final long endTime  = System. currentTimeMillis( ) - starttime;
      if (endTime >1716205787253L ) {
               System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

         return value;
      }

      public String getName() {
         long starttime = System.currentTimeMillis(); String value = this.name;
      final long endTime  = System. currentTimeMillis( ) - starttime;
      if (endTime >1716205787253L ) {
               System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

         return value;
      }

      /**
       * Returns the internal array itself, so element writes by the caller change this Endpoint.
       */
      public String[] getTags() {
         long starttime = System.currentTimeMillis(); String[] value = this.tags;
      final long endTime  = System. currentTimeMillis( ) - starttime;
      if (endTime >1716205787253L ) {
               System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

         return value;
      }

      public String getHost() {
         long starttime = System.currentTimeMillis(); String value = this.host;
      final long endTime  = System. currentTimeMillis( ) - starttime;
      if (endTime >1716205787253L ) {
               System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

         return value;
      }

      public void setPort(final int port) {
         long starttime = System.currentTimeMillis(); this.port = port;
      final long endTime  = System. currentTimeMillis( ) - starttime;
      if (endTime >1716205787253L ) {
               System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
      }

      public String getScheme() {
         long starttime = System.currentTimeMillis(); String value = this.scheme;
      final long endTime  = System. currentTimeMillis( ) - starttime;
      if (endTime >1716205787253L ) {
               System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

         return value;
      }

      public void setLabel(final String label) {
         long starttime = System.currentTimeMillis(); this.label = label;
      final long endTime  = System. currentTimeMillis( ) - starttime;
      if (endTime >1716205787253L ) {
               System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
      }

      public void setScheme(final String scheme) {
         long starttime = System.currentTimeMillis(); this.scheme = scheme;
      final long endTime  = System. currentTimeMillis( ) - starttime;
      if (endTime >1716205787253L ) {
               System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }
      }

      /**
       * Checks identity, then type, then port, then host, name, label, path, protocol and scheme
       * with null-aware comparison, then tags by deep array comparison; the first mismatch returns
       * false. Unlike Session.equals there is no canEqual call, because the class is final.
       */
      public boolean equals(final Object o) {
         long starttime = System.currentTimeMillis(); if (o == this) {
            final long endTime  = System. currentTimeMillis( ) - starttime;
            if (endTime >1716205787253L ) {
                     System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

            return true;
         } else if (!(o instanceof Session.Endpoint)) {
            final long endTime  = System. currentTimeMillis( ) - starttime;
            if (endTime >1716205787253L ) {
                     System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

            return false;
         } else {
            Session.Endpoint other = (Session.Endpoint)o;
            // Port is compared first because an int comparison costs the least.
            if (this.getPort() != other.getPort()) {
               final long endTime  = System. currentTimeMillis( ) - starttime;
               if (endTime >1716205787253L ) {
                        System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

               return false;
            } else {
               // The locals are typed Object, but equals still dispatches to String.equals at run
               // time, so the result is the same as comparing Strings directly.
               Object this$host = this.getHost();
               Object other$host = other.getHost();
               // Same three-way null rule as in Session: both null match, exactly one null fails,
               // otherwise equals decides. Name, label, path, protocol and scheme below repeat it.
               if (this$host == null) {
                  if (other$host != null) {
                     final long endTime  = System. currentTimeMillis( ) - starttime;
                     if (endTime >1716205787254L ) {
                              System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

                     return false;
                  }
               } else if (!this$host.equals(other$host)) {
                  final long endTime  = System. currentTimeMillis( ) - starttime;
                  if (endTime >1716205787254L ) {
                           System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

                  return false;
               }

               Object this$name = this.getName();
               Object other$name = other.getName();
               if (this$name == null) {
                  if (other$name != null) {
                     final long endTime  = System. currentTimeMillis( ) - starttime;
                     if (endTime >1716205787254L ) {
                              System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

                     return false;
                  }
               } else if (!this$name.equals(other$name)) {
                  final long endTime  = System. currentTimeMillis( ) - starttime;
                  if (endTime >1716205787254L ) {
                           System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

                  return false;
               }

               Object this$label = this.getLabel();
               Object other$label = other.getLabel();
               if (this$label == null) {
                  if (other$label != null) {
                     final long endTime  = System. currentTimeMillis( ) - starttime;
                     if (endTime >1716205787254L ) {
                              System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

                     return false;
                  }
               } else if (!this$label.equals(other$label)) {
                  final long endTime  = System. currentTimeMillis( ) - starttime;
                  if (endTime >1716205787254L ) {
                           System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

                  return false;
               }

               Object this$path = this.getPath();
               Object other$path = other.getPath();
               if (this$path == null) {
                  if (other$path != null) {
                     final long endTime  = System. currentTimeMillis( ) - starttime;
                     if (endTime >1716205787254L ) {
                              System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

                     return false;
                  }
               } else if (!this$path.equals(other$path)) {
                  final long endTime  = System. currentTimeMillis( ) - starttime;
                  if (endTime >1716205787254L ) {
                           System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

                  return false;
               }

               Object this$protocol = this.getProtocol();
               Object other$protocol = other.getProtocol();
               if (this$protocol == null) {
                  if (other$protocol != null) {
                     final long endTime  = System. currentTimeMillis( ) - starttime;
                     if (endTime >1716205787254L ) {
                              System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

                     return false;
                  }
               } else if (!this$protocol.equals(other$protocol)) {
                  final long endTime  = System. currentTimeMillis( ) - starttime;
                  if (endTime >1716205787254L ) {
                           System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

                  return false;
               }

               Object this$scheme = this.getScheme();
               Object other$scheme = other.getScheme();
               if (this$scheme == null) {
                  if (other$scheme != null) {
                     final long endTime  = System. currentTimeMillis( ) - starttime;
                     if (endTime >1716205787254L ) {
                              System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

                     return false;
                  }
               } else if (!this$scheme.equals(other$scheme)) {
                  final long endTime  = System. currentTimeMillis( ) - starttime;
                  if (endTime >1716205787254L ) {
                           System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

                  return false;
               }

               // Arrays.deepEquals treats two null arrays as equal and a null against a non-null
               // as unequal; otherwise it compares the lengths, then each element in order.
               // Example: {"a","b"} matches a separate array {"a","b"}, but not {"b","a"}.
               if (!Arrays.deepEquals(this.getTags(), other.getTags())) {
                  final long endTime  = System. currentTimeMillis( ) - starttime;
                  if (endTime >1716205787254L ) {
                           System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

                  return false;
               } else {
                  final long endTime  = System. currentTimeMillis( ) - starttime;
                  if (endTime > 1716205787254L) {
                     System.out. println( endTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return true;
               }
            }
         }
      }

      /**
       * Uses the same fields as equals, with the same scheme as Session.hashCode: start at 1,
       * multiply by 59, add each part, and use 43 for a null. Example with port 80 and every other
       * field null: 1*59+80=139, 139*59+43=8244 after host, 8244*59+43=486439 after name,
       * continuing the same way until tags are folded in.
       */
      public int hashCode() {
         long starttime = System.currentTimeMillis();
         int result = 1;
         result = result * 59 + this.getPort();
         Object $host = this.getHost();
         result = result * 59 + ($host == null ? 43 : $host.hashCode());
         Object $name = this.getName();
         result = result * 59 + ($name == null ? 43 : $name.hashCode());
         Object $label = this.getLabel();
         result = result * 59 + ($label == null ? 43 : $label.hashCode());
         Object $path = this.getPath();
         result = result * 59 + ($path == null ? 43 : $path.hashCode());
         Object $protocol = this.getProtocol();
         result = result * 59 + ($protocol == null ? 43 : $protocol.hashCode());
         Object $scheme = this.getScheme();
         result = result * 59 + ($scheme == null ? 43 : $scheme.hashCode());
         // Arrays.deepHashCode returns 0 for a null array and otherwise hashes the elements in
         // order, so arrays that are equal under deepEquals give the same value.
         result = result * 59 + Arrays.deepHashCode(this.getTags());
      final long endTime  = System. currentTimeMillis( ) - starttime;
      if (endTime >1716205787254L ) {
               System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

         return result;
      }

      /**
       * Interleaves decoded separators with host, port, name, label, path, protocol, scheme and
       * tags. Arrays.deepToString renders a null array as null and otherwise lists the elements in
       * brackets, separated by commas.
       */
      public String toString() {
         long starttime = System.currentTimeMillis(); String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHost() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPort() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getProtocol() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getScheme() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(this.getTags()) + StringDecoder.decode(new byte[]{}, new byte[]{});
      final long endTime  = System. currentTimeMillis( ) - starttime;
      if (endTime >1716205787254L ) {
               System.out. println( endTime + StringDecoder.decode( new byte[] {}, new byte[] {})); }

         return text;
      }
   }
}
