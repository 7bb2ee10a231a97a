/*
 * Holds the options for a favourites request: whether to enrich the response, a sort order, and a
 * paging window of limit and offset. An untouched instance asks for up to Integer.MAX_VALUE items
 * from offset 0, with a null sort order. The two enums map their constants to the lowercase
 * strings returned by getRequestValue.
 */
package com.ixdevex.playerlogic.data.myfavourite;

public class MyFavouriteRequestParams {
	private boolean mEnrichResponse;
	private SortOrder mSortOrder;
	/**
	 * Stays at Integer.MAX_VALUE unless setLimit is called, so by default no smaller cap is set.
	 */
	private int mLimit = Integer.MAX_VALUE;
	private int mOffset = 0;

	public enum SortByField {
		NAME("name"), ID("id");

		private final String mFielValue;

		SortByField(String fielValue) {
			this.mFielValue = fielValue;
		}

		public String getRequestValue() {
			return mFielValue;
		}
	}

	public enum SortOrder {
		ASC("asc"), DESC("desc");

		private final String mRequestValue;

		SortOrder(String mRequestValue) {
			this.mRequestValue = mRequestValue;
		}

		public String getRequestValue() {
			return mRequestValue;
		}
	}

	public int getLimit() {
		return mLimit;
	}

	public int getOffset() {
		return mOffset;
	}

	public SortOrder getSortOrder() {
		return mSortOrder;
	}

	public boolean isEnrichResponse() {
		return mEnrichResponse;
	}

	public void setEnrichResponse(boolean enrichResponse) {
		this.mEnrichResponse = enrichResponse;
	}

	public void setLimit(int limit) {
		this.mLimit = limit;
	}

	public void setOffset(int mOffset) {
		this.mOffset = mOffset;
	}

	public void setSortOrder(SortOrder sortOrder) {
		this.mSortOrder = sortOrder;
	}
}
