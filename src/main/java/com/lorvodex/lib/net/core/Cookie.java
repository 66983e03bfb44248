/*
 * Immutable cookie built through a builder that requires a name, a value and a domain. Expiry
 * defaults to Long.MAX_VALUE and path to "/" when the builder leaves them unchanged. Only the
 * name, value and domain have getters.
 */
package com.lorvodex.lib.net.core;

public final class Cookie {
    private final String name;
    private final String value;
    private final long expiresAt;
    private final String domain;
    private final String path;

    /**
     * Checks run in the order name, value, domain, so when several are unset the exception names
     * the first missing one; an empty builder fails on builder.name.
     */
    private Cookie(Builder builder) {
        String name = builder.name;
        if(name == null) {
            throw new NullPointerException("builder.name == null");
        } else {
            String value = builder.value;
            if(value == null) {
                throw new NullPointerException("builder.value == null");
            } else {
                String domain = builder.domain;
                if(domain == null) {
                    throw new NullPointerException("builder.domain == null");
                } else {
                    this.name = name;
                    this.value = value;
                    this.expiresAt = builder.expiresAt;
                    this.domain = domain;
                    this.path = builder.path;
                }
            }
        }
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public String getDomain() {
        return this.domain;
    }

    public static final class Builder {
        /**
         * Long.MAX_VALUE; no setter in this builder changes it.
         */
        long expiresAt = 9223372036854775807L;
        String name;
        String value;
        String domain;
        /**
         * Default path; like expiresAt, it has no setter in this builder.
         */
        String path = "/";

        public Builder() {
        }

        /**
         * Throws NullPointerException when the name, value or domain is unset.
         */
        public Cookie build() {
            return new Cookie(this);
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        /**
         * The comment is the cookie's domain.
         */
        public Builder setComment(String comment) {
            this.domain = comment;
            return this;
        }
    }
}
