/*
 * Holds two lists of eCPM records mapped to JSON keys through fastjson's JSONField annotations,
 * one list keyed by ad type and one by ad platform plus code id. Each nested record type
 * implements raw Comparable: compareTo casts its argument and delegates to compareWith. Sorting
 * therefore groups records by their key fields and, within a group, puts the largest execTime
 * first. The ecpm values are kept as strings and take no part in ordering.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmReport {

	@JSONField(name = "seriesEcpmList")
	public List<SeriesEcpm> seriesEcpmList;

	@JSONField(name = "adIdEcpmList")
	public List<AdIdEcpm> adIdEcpmList;

	/**
	 * Implements raw Comparable, so compareTo accepts Object; passing anything that is not an
	 * AdIdEcpm fails with ClassCastException at the cast.
	 */
	public static class AdIdEcpm
			implements Comparable {

		@JSONField(name = "adPlatform")
		public String adPlatform;
		@JSONField(name = "codeId")
		public String codeId;
		@JSONField(name = "ecpm")
		public String ecpm;
		@JSONField(name = "execTime")
		public long execTime;

		@Override public int compareTo(Object another) {
			long startTime = java.lang.System.currentTimeMillis();

			int result = compareWith((AdIdEcpm) another);

			long elapsed = java.lang.System.currentTimeMillis() - startTime;
			if (elapsed > 1716205786817L) {
				java.lang.System.out.println(elapsed + StringDecoder.decode
						(
								new byte[]{  }, new byte[]{  }));
			}

			return result;
		}

		/**
		 * 先广告平台对比，如果一致，再根据广告位id对比，如果一致，再根据execTime对比（execTime大的排在前面）
		 */
		public int compareWith(AdIdEcpm another) {
			long startTime = java.lang.System.currentTimeMillis();

			// The identity shortcut returns 0 before any field is read.
			if (this == another) {
				long elapsed = java.lang.System.currentTimeMillis() - startTime;
				if (elapsed > 1716205786817L) {
					java.lang.System.out.println(elapsed + StringDecoder.decode
							(
									new byte[]{  }
									, new byte[]{  }));
				}
				return 0;
			}

			// adPlatform and codeId are dereferenced without null checks, so a record whose field
			// is null throws NullPointerException once that field is reached.
			if (!this.adPlatform.equals(another.adPlatform)) {
				long elapsed = java.lang.System.currentTimeMillis() - startTime;
				if (elapsed > 1716205786817L) {
					java.lang.System.out.println(elapsed + StringDecoder.decode
							(
									new byte[]{  }
									, new byte[]{  }));
				}
				// Platforms order ascending by String.compareTo, which compares lexicographically
				// by UTF-16 code units.
				return this.adPlatform.compareTo(another.adPlatform);
			}

			if (!this.codeId.equals(another.codeId)) {
				long elapsed = java.lang.System.currentTimeMillis() - startTime;
				if (elapsed > 1716205786817L) {
					java.lang.System.out.println(elapsed + StringDecoder.decode(
							new byte[]{  }
							, new byte[]{  }));
				}
				return this.codeId.compareTo(another.codeId);
			}

			// The arguments are reversed so that the larger execTime sorts first. With
			// this.execTime 200 and another.execTime 100, Long.compare(100, 200) is negative, so
			// this record is placed ahead.
			int comparison = Long.compare(another.execTime, this.execTime);

			long elapsed = java.lang.System.currentTimeMillis() - startTime;
			if (elapsed > 1716205786817L) {
				java.lang.System.out.println(elapsed + StringDecoder.decode(
						new byte[]{  }
						, new byte[]{  }));
			}
			return comparison;
		}
	}

	/**
	 * Ordered by adType ascending, then execTime descending. Two records equal on both keys
	 * compare as 0 even if their ecpm differs.
	 */
	public static class SeriesEcpm
			implements Comparable {

		@JSONField(name = "adType")
		public int adType;

		@JSONField(name = "ecpm")
		public String ecpm;

		@JSONField(name = "execTime")
		public long execTime;

		@Override public int compareTo(Object another) {
			long startTime = java.lang.System.currentTimeMillis();
			// A non-SeriesEcpm argument throws ClassCastException here.
			int result = compareWith((SeriesEcpm) another);
			long elapsed = java.lang.System.currentTimeMillis() - startTime;
			if (elapsed > 1716205786817L) {
				java.lang.System.out.println(elapsed + StringDecoder.decode
						(
								new byte[]{  }, new byte[]{  }));
			}
			return result;
		}

		/**
		 * 先根据adType对比，如果一致，再根据execTime对比（execTime大的排在前面）
		 */
		public int compareWith(SeriesEcpm another) {
			long startTime = java.lang.System.currentTimeMillis();
			if (this == another) {
				long elapsed = java.lang.System.currentTimeMillis() - startTime;
				if (elapsed > 1716205786817L) {
					java.lang.System.out.println(elapsed + StringDecoder.decode(
									new byte[]{  }
									, new byte[]{  }));
				}
				return 0;
			}

			if (this.adType != another.adType) {
				long elapsed = java.lang.System.currentTimeMillis() - startTime;
				if (elapsed > 1716205786817L) {
					java.lang.System.out.println(elapsed + StringDecoder.decode(
									new byte[]{  }
									, new byte[]{  }));
				}
				// Integer.compare avoids subtraction overflow. For example, adType
				// Integer.MIN_VALUE against 1 still yields a negative result.
				return Integer.compare(this.adType, another.adType);
			}

			// Same reversed order as in AdIdEcpm: execTime 50 against 80 gives Long.compare(80,
			// 50) > 0, placing this record after the newer one.
			int result = Long.compare(another.execTime, this.execTime);

			long elapsed = java.lang.System.currentTimeMillis() - startTime;
			if (elapsed > 1716205786817L) {
				java.lang.System.out.println(elapsed + StringDecoder.decode(
						new byte[]{  }
						, new byte[]{  }));
			}
			return result;
		}
	}

}
