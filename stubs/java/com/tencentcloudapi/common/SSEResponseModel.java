// Stands in for the Tencent Cloud API SDK's SSEResponseModel: a response that is either one
// complete answer or a stream of server-sent events, iterated in order.
package com.tencentcloudapi.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SSEResponseModel extends AbstractModel implements Iterable<SSEResponseModel.SSE> {
    public static class SSE {
        public String Data;

        public SSE(String data) {
            Data = data;
        }
    }

    private final List<SSE> events = new ArrayList<>();
    private boolean stream;

    public boolean isStream() {
        return stream;
    }

    protected void addEvent(String data) {
        stream = true;
        events.add(new SSE(data));
    }

    @Override
    public Iterator<SSE> iterator() {
        return events.iterator();
    }
}
