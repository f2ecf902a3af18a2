package e.d.a.n;

import com.bumptech.glide.manager.RequestManagerTreeNode;

/** Stands in for com.bumptech.glide.manager.RequestManagerTreeNode (obfuscated e.d.a.n.m). */
public interface m extends RequestManagerTreeNode {
}
