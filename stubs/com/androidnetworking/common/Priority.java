// Stand-in for the networking library: request priorities (this stand-in runs every request at
// once).
package com.androidnetworking.common;

public enum Priority {
    LOW
}
