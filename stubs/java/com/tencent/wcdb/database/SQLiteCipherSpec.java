// Stand-in for WCDB's SQLiteCipherSpec (com.tencent.wcdb.database), written for this project: the cipher
// settings a caller hands to WCDBOpenHelperFactory. This project's factory does not encrypt, so
// nothing applies these values to the database file.
package com.tencent.wcdb.database;

public class SQLiteCipherSpec {

    public int pageSize;
    public int kdfIteration;

    public SQLiteCipherSpec setPageSize(int size) {
        pageSize = size;
        return this;
    }

    public SQLiteCipherSpec setKDFIteration(int iter) {
        kdfIteration = iter;
        return this;
    }
}
