/*
 * Builds a forest in two passes: index nodes by id in input order, then attach each to its parent
 * or make it a root; nodes are changed in place.
 */
package com.zenrelix.common.util.treeutil.newtreeutil;

import com.zenrelix.common.util.treeutil.SumTree;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TreeDotUtils {

    /**
     * 平铺列表转为树；上级不在列表中的节点作为根节点
     */
    @SuppressWarnings("unchecked")
    public static <T extends SumTree> List<SumTree<T>> convertListToTreeDotFilter(List<T> list) {
        Map<String, SumTree<T>> nodes = new LinkedHashMap<>();
        for (T item : list) {
            item.setHasChildren(false);
            // A repeated id replaces the earlier node but keeps its first position.
            nodes.put(item.getId(), (SumTree<T>) item);
        }
        List<SumTree<T>> roots = new ArrayList<>();
        for (SumTree<T> node : nodes.values()) {
            SumTree<T> parent = node.getParentId() == null ? null : nodes.get(node.getParentId());
            // A parent id absent from the list, such as "0", or pointing at the node itself makes
            // a root.
            if (parent == null || parent == node) {
                roots.add(node);
                continue;
            }
            if (parent.getChildren() == null) {
                parent.setChildren(new ArrayList<>());
            }
            parent.getChildren().add(node);
            parent.setHasChildren(true);
        }
        return roots;
    }
}
