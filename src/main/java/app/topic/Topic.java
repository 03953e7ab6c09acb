/*
 * Immutable value made of a taxonomy version, a model version and a topic code. Two topics are
 * equal only when all three fields match, and hashCode combines the same three fields, so equal
 * topics hash alike and work as map keys.
 */
package app.topic;

public final class Topic {

	public final long taxonomyVersion;

	public final long modelVersion;

	public final int topicCode;

	public Topic(long taxonomyVersion, long modelVersion, int topicCode) {
		this.taxonomyVersion = taxonomyVersion;
		this.modelVersion = modelVersion;
		this.topicCode = topicCode;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Topic)) return false;
		Topic that = (Topic) o;
		return this.taxonomyVersion==that.taxonomyVersion && this.modelVersion==that.modelVersion && this.topicCode==that.topicCode;
	}

	@Override
	public final int hashCode() {
		// Example: versions 1 and 2 with code 3 give 1, then 1*31+2=33, then 33*31+3=1026.
		int hash = Long.hashCode(taxonomyVersion);
		hash = hash * 31 + Long.hashCode(modelVersion);
		hash = hash * 31 + Integer.hashCode(topicCode);
		return hash;
	}

	@Override
	public final String toString() {
		return "Topic { " + "TaxonomyVersion=" + taxonomyVersion + ", ModelVersion=" + modelVersion + ", TopicCode=" + topicCode + " }";
	}
}
