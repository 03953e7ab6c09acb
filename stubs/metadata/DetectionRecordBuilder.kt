// The Firebase ComponentContainer stand-in under a fourth package name.
package metadata

typealias DetectionRecordBuilder = records.DetectionRecordBuilder
