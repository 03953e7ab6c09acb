/*
 * Immutable record of one detection call, filled from a DetectionRecordBuilder; the constructor
 * copies every builder value into a public final field, so reassigning builder fields afterwards
 * leaves a built record unchanged.
 */
package app.dialog;

import app.util3.DetectorOptions;

import records.DetectionRecordBuilder;

public final class DetectionRecord {
    public final ImageInfo imageInfo;

    public final Long timestampMs;

    public final Integer width;

    public final Integer height;

    public final Integer rotation;

    public final Integer format;

    public final DetectorOptions detectorOptions;
    
    /**
     * Each value is cast from the builder, so a wrong type fails here with ClassCastException,
     * while a null passes the cast unchanged.
     */
    public DetectionRecord(final DetectionRecordBuilder detectionRecordBuilder) {
        this.timestampMs = (Long)detectionRecordBuilder.timestampMs;
        this.imageInfo = (ImageInfo)detectionRecordBuilder.imageInfo;
        this.detectorOptions = (DetectorOptions)detectionRecordBuilder.detectorOptions;
        this.width = (Integer)detectionRecordBuilder.width;
        this.height = (Integer)detectionRecordBuilder.height;
        this.rotation = (Integer)detectionRecordBuilder.rotation;
        this.format = (Integer)detectionRecordBuilder.format;
    }
}
