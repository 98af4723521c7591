/*
 * An immutable value naming a chapter target and whether the ad goes before or after it. equals
 * and hashCode use both fields, so equal positions match as map keys or set elements.
 */
package fi.selbenix.booklibraryui.books;

class AdPosition {
	public final String chapterIdentifier;
	public final RelativePosition relativePosition;

	public enum RelativePosition {
		RELATIVE_POSITION_BEFORE,
		RELATIVE_POSITION_AFTER
	}

	public AdPosition(String chapterIdentifier, RelativePosition relativePosition) {
		this.chapterIdentifier = chapterIdentifier;
		this.relativePosition = relativePosition;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		AdPosition that = (AdPosition) o;

		// chapterIdentifier is dereferenced with no null check, so equals and hashCode throw on a
		// null chapter identifier.
		if (!chapterIdentifier.equals(that.chapterIdentifier)) {
			return false;
		}
		return relativePosition == that.relativePosition;
	}

	@Override
	public int hashCode() {
		int result = chapterIdentifier.hashCode();
		result = 31 * result + relativePosition.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "AdPosition{" +
				"chapterIdentifier='" + chapterIdentifier + '\'' +
				", relativePosition=" + relativePosition +
				'}';
	}
}
