// Stand-in for LitePal's base model (not served by any registry); no members are called.
package org.litepal.crud;

public class LitePalSupport {}
