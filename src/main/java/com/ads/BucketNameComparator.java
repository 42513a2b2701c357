/*
 * Orders image buckets by name in reverse alphabetical order, ignoring letter case.
 */
package com.ads;

import com.lorvirio.clk.bean.ImageBucket;

import java.util.Comparator;

@SuppressWarnings("rawtypes")
class BucketNameComparator implements Comparator {

    final ImageBucketLoader loader;

    BucketNameComparator(ImageBucketLoader loader) {
        super();
        this.loader = loader;
    }

    @Override
    public int compare(Object object1, Object object2) {
        return compareBuckets((ImageBucket) object1, (ImageBucket) object2);
    }

    public int compareBuckets(ImageBucket bucket1, ImageBucket bucket2) {
        final String name1 = bucket1.bucketName;
        final String name2 = bucket2.bucketName;
        // Comparing name2 to name1 reverses the order: compare(alpha, Beta) returns a positive
        // value, so Beta comes first.
        return name2.compareToIgnoreCase(name1);
    }

}
