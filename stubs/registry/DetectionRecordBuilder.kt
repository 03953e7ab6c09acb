// The Firebase ComponentContainer stand-in under a third package name.
package registry

typealias DetectionRecordBuilder = records.DetectionRecordBuilder
