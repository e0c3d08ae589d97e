// Soft round points, coloured between the theme's background and foreground colours by depth.
precision mediump float;
uniform vec4 vForegroundColor;
uniform vec4 vBackgroundColor;
uniform float vVisibility;
varying float fDepth;

void main() {
    float alpha = smoothstep(0.5, 0.0, length(gl_PointCoord - vec2(0.5)));
    vec4 color = mix(vBackgroundColor, vForegroundColor, fDepth);
    gl_FragColor = vec4(color.rgb, color.a * alpha * vVisibility);
}
