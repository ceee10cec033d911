/*
 * Holds the data of one response as plain mutable fields read and written through getters and
 * setters, and derives a few values from them. classifyStatus stores a status in code and then
 * picks a level tier from two fixed lists of 5xx values and a cutoff at 1000. getDuration
 * subtracts startTime from endTime, and getElapsedTime subtracts startTime from doneTime, so
 * startTime has to be set before either difference means anything. formatCode turns a code into
 * text, with separate branches for the CODE_UNKNOWN and CODE_ABSENT sentinels. Every method reads
 * System.currentTimeMillis before and after its work and prints the span, with a StringDecoder
 * suffix, when that span exceeds a fixed constant.
 */
package unnamed;

public class ResponseInfo {

	/**
	 * Private tier values that match the public ones by number. classifyStatus does not read these
	 * names; it reads the _ALT and FALLBACK names.
	 */
	private static final int TIER_CUSTOM = 3;
	private static final int TIER_SERVER_FALLBACK = 2;
	private static final int TIER_LEGACY_DEFAULT = 4;
	/**
	 * Every String field stays null until its setter runs, and its getter then hands back null
	 * unchanged.
	 */
	private String message, uri, reason, contentType, method, url, codeText, body, label, host, name, region, query, key,
			path;
	/**
	 * Doubles start at 0.0, so a getter called before its setter returns 0.0 rather than
	 * signalling that no value was set.
	 */
	private double latency, rate, score;
	/**
	 * Boxed on purpose: a null endTime is the case getDuration checks for, and there it returns
	 * -1.
	 */
	private Long endTime;
	/**
	 * startTime is the shared base of both durations. doneTime pairs with it in getElapsedTime,
	 * and endTime pairs with it in getDuration.
	 */
	private long bytes, startTime, doneTime;
	/**
	 * code and httpCode are separate fields. classifyStatus writes only code and level, so
	 * httpCode keeps whatever setHttpCode last stored.
	 */
	private int attempts, httpCode, code, retries, level, depth, retryCount, count, offset, priority;
	private boolean enabled, cached;
	/**
	 * Boxed, so three states are possible: null when never set or set to null, then true and
	 * false.
	 */
	private Boolean valid;
	/**
	 * Sentinel codes tested by formatCode. Both are negative, so they cannot collide with a real
	 * status value.
	 */
	public static final int CODE_ABSENT = -1;
	public static final int CODE_UNKNOWN = -2;
	/**
	 * Tier values run from 1 to 4, and several names share one number. TIER_DEFAULT and
	 * TIER_FALLBACK are both 4, and TIER_SERVER_ERROR and TIER_SERVER_ALT are both 2, so a stored
	 * level cannot tell which name set it.
	 */
	public static final int TIER_SERVER_ERROR = 2;
	public static final int TIER_UNAVAILABLE = 1;
	public static final int TIER_DEFAULT = 4;
	public static final int TIER_CUSTOM_ALT = 3;
	public static final int TIER_SERVER_ALT = 2;
	private static final int TIER_UNAVAILABLE_ALT = 1;
	public static final int TIER_FALLBACK = 4;

	/**
	 * Returns doneTime minus startTime with no check of order or of whether either was set. For
	 * example, start 1000 and done 1450 give 450, while an unset doneTime of 0 with start 1000
	 * gives -1000.
	 */
	public long getElapsedTime() {
		// The first clock read is taken before the field arithmetic, so the measured span covers
		// only the work between the two reads.
		long start = System.currentTimeMillis();
		long elapsed = doneTime - startTime;
		long end = System.currentTimeMillis();
		// The log line prints only when the measured span is greater than this constant. The same
		// comparison guards every method below.
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return elapsed;
	}

	/**
	 * Stores the reference as given, so null is accepted and later returned by getMethod.
	 */
	public void setMethod(String method) {
		long start = System.currentTimeMillis();
		this.method = method;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Returns the last tier stored by setLevel or classifyStatus. It is 0 when neither has run,
	 * which lies outside the 1 to 4 range of the tier constants.
	 */
	public int getLevel() {
		long start = System.currentTimeMillis();
		int value = level;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	/**
	 * null is allowed, and it returns the field to its unset state as seen by getValid.
	 */
	public void setValid(Boolean valid) {
		long start = System.currentTimeMillis();
		this.valid = valid;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public int getCount() {
		long start = System.currentTimeMillis();
		int value = count;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public double getLatency() {
		long start = System.currentTimeMillis();
		double value = latency;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	/**
	 * Can return null, which is the same condition that makes getDuration return -1.
	 */
	public Long getEndTime() {
		long start = System.currentTimeMillis();
		Long value = endTime;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	/**
	 * Stored without a range check, so negative offsets are kept as given.
	 */
	public void setOffset(int offset) {
		long start = System.currentTimeMillis();
		this.offset = offset;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public String getUri() {
		long start = System.currentTimeMillis();
		String value = uri;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public void setPriority(int priority) {
		long start = System.currentTimeMillis();
		this.priority = priority;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public void setCodeText(String codeText) {
		long start = System.currentTimeMillis();
		this.codeText = codeText;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Works on its argument, not on the code field or codeText. Each of the three branches times
	 * itself and returns its own text.
	 */
	public String formatCode(int value) {
		long start = System.currentTimeMillis();
		// CODE_UNKNOWN (-2) is the only value that gets text from StringDecoder rather than its
		// decimal form.
		if (value == ResponseInfo.CODE_UNKNOWN) {
			String text = StringDecoder.decode(new byte[] {}, new byte[] {});
			long end = System.currentTimeMillis();
			if (end - start > 1716205786983L) {
				System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return text;
		} else if (value == ResponseInfo.CODE_ABSENT) {
			String text = String.valueOf(ResponseInfo.CODE_ABSENT);
			long end = System.currentTimeMillis();
			if (end - start > 1716205786983L) {
				System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return text;
		} else {
			// Any other value, including other negatives, becomes its decimal text. For example,
			// 404 gives "404" and -7 gives "-7".
			String text = String.valueOf(value);
			long end = System.currentTimeMillis();
			if (end - start > 1716205786983L) {
				System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return text;
		}
	}

	public String getMethod() {
		long start = System.currentTimeMillis();
		String value = method;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public void setQuery(String query) {
		long start = System.currentTimeMillis();
		this.query = query;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public long getStartTime() {
		long start = System.currentTimeMillis();
		long value = startTime;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public void setUrl(String url) {
		long start = System.currentTimeMillis();
		this.url = url;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Independent of getCode. It returns only what setHttpCode stored, or 0 if nothing was stored.
	 */
	public int getHttpCode() {
		long start = System.currentTimeMillis();
		int value = httpCode;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public void setEnabled(boolean enabled) {
		long start = System.currentTimeMillis();
		this.enabled = enabled;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Stored as given, with no bounds or NaN check.
	 */
	public void setRate(double rate) {
		long start = System.currentTimeMillis();
		this.rate = rate;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public void setMessage(String message) {
		long start = System.currentTimeMillis();
		this.message = message;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Feeds getElapsedTime. Setting it before startTime is fine, since the subtraction only
	 * happens when getElapsedTime is called.
	 */
	public void setDoneTime(long doneTime) {
		long start = System.currentTimeMillis();
		this.doneTime = doneTime;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Chooses its result by whether endTime is null, not by comparing the two times, so a set
	 * endTime earlier than startTime gives a negative duration.
	 */
	public long getDuration() {
		long start = System.currentTimeMillis();
		if (endTime != null) {
			// Unboxes endTime and subtracts. For example, startTime 1000 and endTime 1250 give
			// 250, and extreme values wrap around under long arithmetic.
			long duration = endTime - startTime;
			long end = System.currentTimeMillis();
			if (end - start > 1716205786983L) {
				System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return duration;
		} else {
			// This branch measures its span in one expression instead of keeping a separate end
			// variable, but it compares against the same threshold.
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716205786983L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			// -1 marks a missing endTime. A real duration of -1 from a set endTime cannot be told
			// apart from it.
			return -1L;
		}
	}

	public String getHost() {
		long start = System.currentTimeMillis();
		String value = host;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public void setPath(String path) {
		long start = System.currentTimeMillis();
		this.path = path;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Latency is kept separately from startTime, endTime and doneTime. Nothing here derives it
	 * from those times.
	 */
	public void setLatency(double latency) {
		long start = System.currentTimeMillis();
		this.latency = latency;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public int getAttempts() {
		long start = System.currentTimeMillis();
		int value = attempts;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	/**
	 * Plain long store, with no check for negative sizes.
	 */
	public void setBytes(long bytes) {
		long start = System.currentTimeMillis();
		this.bytes = bytes;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public void setName(String name) {
		long start = System.currentTimeMillis();
		this.name = name;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public void setRegion(String region) {
		long start = System.currentTimeMillis();
		this.region = region;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * A primitive field, so it reads false until setCached(true) runs.
	 */
	public boolean isCached() {
		long start = System.currentTimeMillis();
		boolean value = cached;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public void setHost(String host) {
		long start = System.currentTimeMillis();
		this.host = host;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public void setLabel(String label) {
		long start = System.currentTimeMillis();
		this.label = label;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Passing null makes later getDuration calls return -1, whatever startTime holds.
	 */
	public void setEndTime(Long endTime) {
		long start = System.currentTimeMillis();
		this.endTime = endTime;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public void setKey(String key) {
		long start = System.currentTimeMillis();
		this.key = key;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * retryCount is a different field from retries. Each has its own getter and setter, and
	 * neither updates the other.
	 */
	public int getRetryCount() {
		long start = System.currentTimeMillis();
		int value = retryCount;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	/**
	 * Returns the raw doneTime, which is 0 until setDoneTime runs.
	 */
	public long getDoneTime() {
		long start = System.currentTimeMillis();
		long value = doneTime;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	/**
	 * Changing this shifts both getDuration and getElapsedTime, because both subtract it.
	 */
	public void setStartTime(long startTime) {
		long start = System.currentTimeMillis();
		this.startTime = startTime;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public void setUri(String uri) {
		long start = System.currentTimeMillis();
		this.uri = uri;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Writes only code. The level is left as it was, so a caller that wants the tier updated has
	 * to go through classifyStatus.
	 */
	public void setCode(int code) {
		long start = System.currentTimeMillis();
		this.code = code;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public String getBody() {
		long start = System.currentTimeMillis();
		String value = body;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public String getName() {
		long start = System.currentTimeMillis();
		String value = name;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	// Stores the status code and derives its level from it.
	public void classifyStatus(int status) {
		// Stores the code first and then sets the level, so both fields are always written
		// together by one call.
		long start = System.currentTimeMillis();
		setCode(status);
		// Checks 501, 502, 503, 504, 506 and 507 first, giving level 1. For example,
		// classifyStatus(502) leaves code 502 and level 1.
		if (status == 503 || status == 501 || status == 502 || status == 507 || status == 506 || status == 504) {
			setLevel(ResponseInfo.TIER_UNAVAILABLE_ALT);
		} else if (status == 500 || status == 509 || status == 505) {
			setLevel(ResponseInfo.TIER_SERVER_ALT);
		} else if (status >= 1000) {
			setLevel(ResponseInfo.TIER_CUSTOM_ALT);
		} else {
			setLevel(ResponseInfo.TIER_FALLBACK);
		}
		// The end clock read comes after both setters, so the span includes their own timing.
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public String getUrl() {
		long start = System.currentTimeMillis();
		String value = url;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public void setReason(String reason) {
		long start = System.currentTimeMillis();
		this.reason = reason;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public void setCount(int count) {
		long start = System.currentTimeMillis();
		this.count = count;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public void setAttempts(int attempts) {
		long start = System.currentTimeMillis();
		this.attempts = attempts;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public int getPriority() {
		long start = System.currentTimeMillis();
		int value = priority;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public double getRate() {
		long start = System.currentTimeMillis();
		double value = rate;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	/**
	 * Overwrites any tier set by classifyStatus. A later classifyStatus call overwrites this value
	 * in turn.
	 */
	public void setLevel(int level) {
		long start = System.currentTimeMillis();
		this.level = level;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public String getContentType() {
		long start = System.currentTimeMillis();
		String value = contentType;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public String getQuery() {
		long start = System.currentTimeMillis();
		String value = query;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	/**
	 * Separate from retryCount and attempts. All three counters are stored independently and are
	 * never cross-checked.
	 */
	public void setRetries(int retries) {
		long start = System.currentTimeMillis();
		this.retries = retries;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public String getMessage() {
		long start = System.currentTimeMillis();
		String value = message;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public void setCached(boolean cached) {
		long start = System.currentTimeMillis();
		this.cached = cached;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Returns only what setCodeText stored. formatCode neither reads nor writes this field.
	 */
	public String getCodeText() {
		long start = System.currentTimeMillis();
		String value = codeText;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public long getBytes() {
		long start = System.currentTimeMillis();
		long value = bytes;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public void setRetryCount(int retryCount) {
		long start = System.currentTimeMillis();
		this.retryCount = retryCount;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Returns the code stored by setCode or classifyStatus, or 0 before either has run.
	 */
	public int getCode() {
		long start = System.currentTimeMillis();
		int value = code;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public String getReason() {
		long start = System.currentTimeMillis();
		String value = reason;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public int getDepth() {
		long start = System.currentTimeMillis();
		int value = depth;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public String getRegion() {
		long start = System.currentTimeMillis();
		String value = region;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public int getOffset() {
		long start = System.currentTimeMillis();
		int value = offset;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public String getKey() {
		long start = System.currentTimeMillis();
		String value = key;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	/**
	 * Stored as given; no range is enforced for score.
	 */
	public void setScore(double score) {
		long start = System.currentTimeMillis();
		this.score = score;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Writing httpCode leaves code and level unchanged.
	 */
	public void setHttpCode(int httpCode) {
		long start = System.currentTimeMillis();
		this.httpCode = httpCode;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public String getPath() {
		long start = System.currentTimeMillis();
		String value = path;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public double getScore() {
		long start = System.currentTimeMillis();
		double value = score;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public void setBody(String body) {
		long start = System.currentTimeMillis();
		this.body = body;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public void setDepth(int depth) {
		long start = System.currentTimeMillis();
		this.depth = depth;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public void setContentType(String contentType) {
		long start = System.currentTimeMillis();
		this.contentType = contentType;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Returns the boxed value as stored. Unboxing it directly fails when it is null, for example
	 * when setValid was never called.
	 */
	public Boolean getValid() {
		long start = System.currentTimeMillis();
		Boolean value = valid;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	/**
	 * Primitive flag that defaults to false.
	 */
	public boolean isEnabled() {
		long start = System.currentTimeMillis();
		boolean value = enabled;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	public String getLabel() {
		long start = System.currentTimeMillis();
		String value = label;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}

	/**
	 * Returns retries only. The value set through setRetryCount is read through getRetryCount.
	 */
	public int getRetries() {
		long start = System.currentTimeMillis();
		int value = retries;
		long end = System.currentTimeMillis();
		if (end - start > 1716205786983L) {
			System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return value;
	}
}
