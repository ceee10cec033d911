/*
 * Holds decoded strings as static fields. Each field gets its value from StringDecoder.decode when
 * the JVM first initializes the class, so the first access to any field runs every decode in
 * textual order. A decode that throws at that point fails class initialization with
 * ExceptionInInitializerError, and later accesses then fail with NoClassDefFoundError. The decode
 * calls are not compile-time constants, so callers read the values at run time instead of having
 * them inlined into their own class files.
 */
package unnamed;

/**
 * Has only static members, so callers never need an instance of this class.
 */
public class StringConstants {
	/**
	 * Fields 01 through 51 are final, so each value is fixed once class initialization finishes
	 * and cannot be reassigned.
	 */
	public static final String stringConst01 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst02 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst03 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst04 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst05 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst06 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst07 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst08 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst09 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst10 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst11 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst12 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst13 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst14 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst15 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst16 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst17 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst18 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst19 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	/**
	 * The final fields continue in the same form: each field runs its own decode call once during
	 * initialization.
	 */
	public static final String stringConst20 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst21 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst22 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst23 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst24 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst25 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst26 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst27 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst28 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst29 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst30 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst31 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst32 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst33 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst34 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst35 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst36 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst37 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst38 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst39 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst40 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst41 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst42 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst43 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst44 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst45 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst46 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst47 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst48 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst49 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst50 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static final String stringConst51 = StringDecoder.decode(new byte[] {},
			new byte[] {});

	/**
	 * Fields 52 through 62 are not final, so any code can replace their values after
	 * initialization and every later reader sees the new value. They are neither volatile nor
	 * guarded by a lock, so a write on one thread is not guaranteed to be visible to readers on
	 * other threads.
	 */
	public static String stringConst52 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static String stringConst53 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static String stringConst54 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static String stringConst55 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static String stringConst56 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	/**
	 * The mutable fields are still set by their initializer first, and any replacement takes
	 * effect only after that point.
	 */
	public static String stringConst57 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static String stringConst58 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static String stringConst59 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static String stringConst60 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static String stringConst61 = StringDecoder.decode(new byte[] {},
			new byte[] {});
	public static String stringConst62 = StringDecoder.decode(new byte[] {},
			new byte[] {});

	/**
	 * Fields of an interface are implicitly public, static and final. This nested interface is
	 * initialized separately from the outer class, so reading its two fields decodes only these
	 * two. Reading the outer class's fields does not run these decodes.
	 */
	public interface AuxiliaryStrings {
		public static final String auxStringOne = StringDecoder.decode(new byte[] {},
				new byte[] {});
		/**
		 * Behaves the same as auxStringOne and is just written on one line. It is decoded in the
		 * same initialization pass as auxStringOne, after it in textual order.
		 */
		public static final String auxStringTwo = StringDecoder.decode(new byte[] {}, new byte[] {});
	}
}
