// The Firebase ComponentContainer stand-in under a second package name.
package detection

typealias DetectionRecordBuilder = records.DetectionRecordBuilder
