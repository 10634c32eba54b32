/* brush.js: the goods-detail page loads it; this plain copy has nothing to add to the page. */
