package com.ixvera.stubserver.areas;

import com.ixvera.stubserver.StubServer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: search (SearchRequestApi). The hot words ("搜索发现") come from
 * section "hot_words" {word, sort}, smallest sort first. The goods search itself
 * (/api/v1/5db113922d297 with keyword) is MallArea's goods list, which matches the keyword
 * against the names in its catalogue.
 */
public class SearchArea implements StubServer.Area {
    @Override
    public void register(StubServer server) {
        // 热门搜索
        server.on("/api/v1/5fceea0c36333", req -> {
            List<Map<String, Object>> rows = new ArrayList<>(req.store.list("hot_words"));
            rows.sort(Comparator.comparingLong(r -> ((Number) r.get("sort")).longValue()));
            List<String> words = new ArrayList<>();
            for (Map<String, Object> row : rows) {
                words.add(String.valueOf(row.get("word")));
            }
            return words;
        });
    }
}
